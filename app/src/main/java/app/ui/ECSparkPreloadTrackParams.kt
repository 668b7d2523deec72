/*
 * Holds an optional page name and a required trigger name together.
 */
package app.ui

data class ECSparkPreloadTrackParams(
    val pageName: String?,
    val triggerName: String
)
