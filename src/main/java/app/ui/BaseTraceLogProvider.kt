/*
 * Supplies a trace log provider's business id, enabled check and event-filtering strategy from a
 * subclass config and the log trace settings. The config comes from createConfig, which runs only
 * on first access. createStrategy nests filters: the switch filter sits beside a group holding the
 * enabled, log level, excluded tag and excluded category filters. Each filter gets its own lambda,
 * so the settings are fetched again whenever a filter evaluates, not captured when the strategy is
 * built.
 */
package app.ui

import com.ss.android.ugc.aweme.trace.api.TraceLogProvider

abstract class BaseTraceLogProvider : TraceLogProvider {

    abstract fun createConfig(): AIKitTraceProviderConfig

    /**
     * Kotlin's default lazy is synchronized, so createConfig runs at most once even under
     * concurrent first access, unless it throws.
     */
    val lazyConfig = lazy { createConfig() }
    val config: AIKitTraceProviderConfig
        get() = lazyConfig.value

    override fun getBusinessId(): String {
        return config.businessId
    }

    override fun isTraceEnabled(): Boolean {
        // traceEnabled is a function and is invoked on every call, so the answer can change at
        // runtime.
        return config.traceEnabled.invoke()
    }

    override fun createStrategy(): StrategyAny {
        return StrategyAny(
            listOf(
                StrategyLeaf(
                    SwitchFilter(
                        settingsProvider = {
                            provideLogTraceSettings()
                        },
                    ),
                ),
                StrategyAll(
                    listOf(
                        StrategyLeaf(
                            EnabledFilter(
                                settingsProvider = {
                                    provideLogTraceSettings()
                                },
                            ),
                        ),
                        StrategyLeaf(
                            LogLevelFilter(
                                settingsProvider = {
                                    provideLogTraceSettings()
                                },
                            ),
                        ),
                        StrategyLeaf(
                            ExcludedTagFilter(
                                settingsProvider = {
                                    provideLogTraceSettings()
                                },
                            ),
                        ),
                        StrategyLeaf(
                            ExcludedCategoryFilter(
                                settingsProvider = {
                                    provideLogTraceSettings()
                                },
                            ),
                        ),
                    ),
                ),
            ),
        )
    }
}
