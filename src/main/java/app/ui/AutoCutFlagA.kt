/*
 * Reads the AUTO_CUT_FLAG_A switch once, on first call, and caches it.
 */
package app.ui

object AutoCutFlagA {

    @JvmField
    val enabledLazy: Lazy<Boolean> = lazy { MLCCFOptimizer.AUTO_CUT_FLAG_A.isEnabled }

    @JvmStatic
    fun isEnabled(): Boolean = enabledLazy.value
}
