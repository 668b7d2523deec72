package app.ui

/**
 * The timings of one activity's SAF start: when each step began and what it cost, in
 * milliseconds. A start time of -1 means the step is not being timed.
 */
class TikTokMonitorEvent {
    var initSceneStartTime = -1L
    var sceneCreatedStartTime = -1L
    var sceneCreatedCost = 0L
    var activityCreatedStartTime = -1L
    var activityCreatedCost = 0L
    var onStartStartTime = -1L
    var onStartCost = 0L
    var onResumeStartTime = -1L
    var onResumeCost = 0L
    var isFirstResume = true
    var isRecreate = false
}
