/*
 * Supplies the fake-refresh experiment config, read once on first access and replaced by DEFAULT
 * if that read throws.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.experiment.ExploreFakeRefreshConfig

/**
 * 假刷新实验配置 Holder
 *
 * 配置在首次访问时加载，失败时使用 [DEFAULT]
 */
object ExploreFakeRefreshConfigHolder {

    val DEFAULT = ExploreFakeRefreshConfig(false, 6, 12, 129600L, true, true, true)

    /**
     * LazyThreadSafetyMode.NONE takes no lock, so concurrent first reads can run this block more
     * than once.
     */
    val configLazy: Lazy<ExploreFakeRefreshConfig> = lazy(LazyThreadSafetyMode.NONE) {
        try {
            ExposeExpInfo.exploreFakeRefresh
        } catch (e: Exception) {
            ErrorReporter.report(e)
            DEFAULT
        }
    }

    val config: ExploreFakeRefreshConfig by configLazy
}
