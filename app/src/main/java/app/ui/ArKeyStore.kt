/*
 * Wraps the "ar_key" Keva repo, looked up on each provider call, and forms keys by prefixing
 * "_ar_" to a name.
 */
package app.ui

import com.bytedance.keva.Keva

class ArKeyStore {
    val kevaProvider = { Keva.getRepo("ar_key") }

    companion object {
        val holder: Lazy<ArKeyStore> = lazy { ArKeyStore() }

        fun arKey(key: String): String {
            return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("_ar_").append(key))
        }
    }
}
