package app.ui

import X._0FfG
import android.content.Context
import com.ss.android.ugc.aweme.shortvideo.ui.publishprogress.PublishProgressDialogAddHelper

/**
 * Adds the global publish progress to the activity behind a context, unless the activity
 * is already tracked, its class is excluded or global progress is disabled.
 */
object InitGlobalProgressConsumer : _0FfG<Context> {
    override fun accept(context: Context?) {
        TraceLogger.begin("PublishProgressDialogAddHelper@16ce.initGlobalProgress\$2")
        // If no activity is resolved, nothing is added.
        val activity = ActivityResolver.resolveActivity(context)
        if (activity != null) {
            // Entries are compared by the activity they currently refer to, so the same activity
            // never gets a second progress dialog here.
            val alreadyTracked = PublishProgressDialogAddHelper.attachedActivities.any { it.get() == activity }
            // The setting is queried only after both list checks pass.
            if (!alreadyTracked && !PublishProgressDialogAddHelper.excludedActivityClasses.contains(activity.javaClass.name) && PipTrackChecker.isGlobalProgressEnabled(null)) {
                PublishProgressDialogAddHelper.addProgressDialog(activity, true, fromGlobalProgress = true)
            }
        }
        TraceLogger.end("PublishProgressDialogAddHelper@16ce.initGlobalProgress\$2")
    }
}
