/*
 * Caches five live config values lazily. Four use supplier objects as their lazy initializers, and
 * one reads DoubleEntryEvaluator38 directly.
 */
package app.ui

object LazyConfigs2 {

    private val intSettingLazy by lazy(IntSupplierA())

    val holderB by lazy(IntSupplierB())

    val holderC by lazy(FlagSupplierC2())

    val holderD by lazy(FlagSupplierD())

    val holderE by lazy {
        DoubleEntryEvaluator38().liveConfig
    }

    fun getIntSetting(): Int = intSettingLazy
    fun isHolderB(): Boolean = holderB
    fun isHolderC(): Boolean = holderC
}
