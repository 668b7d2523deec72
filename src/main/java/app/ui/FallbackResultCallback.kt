/*
 * Adapts a plain function to ActivityResultCallback2 and passes each result straight through.
 */
package app.ui

class FallbackResultCallback(@JvmField val callback: (Any?) -> Unit) : ActivityResultCallback2 {
    override fun onResult(result: Any?) {
        callback(result)
    }
}
