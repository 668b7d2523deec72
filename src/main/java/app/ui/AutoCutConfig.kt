/*
 * Holds the immutable settings for one auto-cut run, combining process, UI and tracking
 * configuration with an optional listener and SDK job.
 */
package app.ui

data class AutoCutConfig (
    val processConfig: AutoCutProcessConfig,
    val uiConfig: UiConfig2,
    val reuseMusic: Boolean,
    val oriFirstMediaUriPath: String?,
    val useCompressMedia: Boolean,
    val showClearHint: Boolean,
    val listener: AutoCutListener?,
    val sdkTask: Job2?,
    val isPreloading: Boolean,
    val mobParams: MobParams,
    val shootWay: String?,
) {
    /**
     * Shorter form for callers with only a tracking listener: useCompressMedia, showClearHint and
     * isPreloading become false, and sdkTask becomes null.
     */
    constructor(
        processConfig: AutoCutProcessConfig,
        uiConfig: UiConfig2,
        reuseMusic: Boolean,
        oriFirstMediaUriPath: String?,
        listener: AbstractAutoCutMobListener,
        mobParams: MobParams,
        shootWay: String?
    ): this(processConfig, uiConfig, reuseMusic, oriFirstMediaUriPath, false, false, listener, null, false, mobParams, shootWay)
}
