/*
 * A property delegate that keeps a String under a fixed key in the Keva repository named by
 * repoName. Reads fall back to defaultValue when the repository or the stored value is null.
 * Writes are dropped when the repository is null.
 */
package app.ui

import com.bytedance.keva.Keva
import kotlin.jvm.internal.AwS109S1000000_32
import kotlin.reflect.KProperty

internal class KevaStringDelegate(
    private val repoName: String,
    private val key: String,
    private val defaultValue: String
) : KevaDelegateBase<String>() {

    override fun getValue(thisRef: Any?, property: KProperty<*>): String {
        return (AwS109S1000000_32(repoName, 0).invoke() as Keva?)?.getString(key, defaultValue) ?: defaultValue
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
        (AwS109S1000000_32(repoName, 1).invoke() as Keva?)?.storeString(key, value)
    }
}
