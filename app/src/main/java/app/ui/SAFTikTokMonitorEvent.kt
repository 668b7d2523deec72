/*
 * Holds timing data for scene setup, giving each lifecycle step a start time and a duration that
 * stay -1 until set, plus flags for saved state, cold start and navigation.
 */
package app.ui

data class SAFTikTokMonitorEvent(
        val activityName: String = "",
        var savedInstance: Boolean = false,
        var onInitSceneStart: Long = -1L,
        var onInitSceneDuration: Long = -1L,

        var onSceneDispatchOnCreateStart: Long = -1L,
        var onSceneDispatchOnCreateDuration: Long = -1L,

        var onSceneDispatchOnActivityCreatedStart: Long = -1L,
        var onSceneDispatchOnActivityCreatedDuration: Long = -1L,

        var onSceneDispatchOnStartStart: Long = -1L,
        var onSceneDispatchOnStartDuration: Long = -1L,

        var onSceneDispatchOnResumeStart: Long = -1L,
        var onSceneDispatchOnResumeDuration: Long = -1L,

        var isColdStart: Boolean = true,
        var enableNavigation: Boolean = false
)
