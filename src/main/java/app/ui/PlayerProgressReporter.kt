/*
 * Logs one progress line through fypLogger, only for the "homepage_hot" scene and only for
 * progress strictly between 1 and 3.
 */
package app.ui

object PlayerProgressReporter {

    val fypLogger = ProgressTracker2("onPlayProgressChange_fyp")


    /**
     * Logs progress changes in the homepage_hot scene.
     */
    fun logProgressChange(progress: Float, aid: String?, sceneCode: String?, tag: String?) {
        if ("homepage_hot" == sceneCode) {
            // Example: 2.5 is logged, while 1.0 and 3.0 are not.
            if (progress > 1 && progress < 3) {
                fypLogger.logEvent(
                    null, "onPlayProgressChange_fyp",
                    StringBuilder()
                        .append(tag)
                        .append(" progress: ")
                        .append(progress)
                        .append(", aid: ")
                        .append(aid).toString()
                )
            }
        }
    }
}
