/*
 * Holds a single shared AnalysisConfig deferred value built through LazyFactory.
 */
package app.ui

object DefaultConfigHolder {
    @JvmField
    val config: DeferredValue<AnalysisConfig> = LazyFactory.create { AnalysisConfig() }
}
