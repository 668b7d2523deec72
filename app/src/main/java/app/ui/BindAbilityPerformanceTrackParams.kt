/*
 * Event payload holding a nullable AssemHost; generated equality compares only host.
 */
package app.ui

data class BindAbilityPerformanceTrackParams(
    val host: AssemHost<*>?
) : BaseParams2()
