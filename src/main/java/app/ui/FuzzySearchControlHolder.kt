/*
 * Exposes fuzzy search AB switches from a lazily fetched config, with alias optimisation gated
 * behind the main switch.
 */
package app.ui

import com.ss.android.ugc.aweme.internalshare.api.experiment.FuzzySearchControl

object FuzzySearchControlHolder {

    private val defaultControl = FuzzySearchControl(false, true, false, "", 250L)

    private val lazyControl = lazy {
        injectGet<IABManager>().getValueSafely(
            FuzzySearchControl::class.java,
            defaultControl
        ) as FuzzySearchControl
    }


    /**
     * The getter defers the lookup until the first read; the alias check requires both optEnable
     * and aliasOptEnable.
     */
    val control get() = lazyControl.value

    /**
     * 判断 模糊搜优化展示逻辑ab状态
     */
    fun isOptEnabled() = control.optEnable

    /**
     * 判断 模糊搜别名展现优化逻辑ab状态
     */
    fun isAliasOptEnabled() = control.optEnable && control.aliasOptEnable
}
