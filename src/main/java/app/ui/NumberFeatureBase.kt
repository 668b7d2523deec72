/*
 * Base for numeric features; each one uses the shared namespace, is enabled unless a subclass
 * overrides isEnable, and accepts only type "number" in any case.
 */
package app.ui

import java.util.Locale

abstract class NumberFeatureBase : FeatureSpec {
    abstract fun getNumber(): Float?

    override fun getNamespace(): String {
        return "global_live_basic_native"
    }

    override fun isEnable(): Boolean {
        return true
    }

    final override fun isSupportedType(paramString: String): Boolean {
        return paramString.lowercase(Locale.ROOT) == "number"
    }
}
