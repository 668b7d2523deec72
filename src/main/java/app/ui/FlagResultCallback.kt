/*
 * Turns an async result into a boolean, stores it in FlagCache under the key, then passes it to
 * the callback.
 */
package app.ui

internal class FlagResultCallback(private val key: String, private val callback: (Boolean) -> Unit) :
    ResultCallback16 {
    override fun onResult(result: Any?) {
        // Only Boolean true counts as true; null or any other value gives false.
        val value = result == true
        FlagCache.cache[key] = value
        callback(value)
    }

}
