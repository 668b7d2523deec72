/*
 * Bundles the flags and ad list that pre-warm tasks receive in prepare and state.
 */
package app.ui

data class PreWarmContext(
    val featureCenterSupportPreWarm: Boolean = true,
    val forcePreWarmWebView: Boolean = false,
    val awemeList: List<AdAwemeInfo> = emptyList()
)
