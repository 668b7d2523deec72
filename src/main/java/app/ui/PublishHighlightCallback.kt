/*
 * Spark activity callback that attaches the publish progress view and a success toast to the
 * activity when a page is opened from the publish-highlight entry. Only onActivityCreated does any
 * work. Every other lifecycle hook is a no-op, and wrapContext returns the context unchanged. The
 * follow widget assem supplies the multi-publish id from its activity's intent, and its host view
 * is used to post a follow-up runnable for replay clips.
 */
package app.ui

import Y.ARunnableS97S0100000_12
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import com.bytedance.hybrid.spark.page.SparkActivity
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.assem.FollowWidgetAssem
import com.ss.android.ugc.aweme.services.IExternalService

class PublishHighlightCallback(
    private val assem: FollowWidgetAssem,
    private val source: String
) : SparkActivityCallback2 {
    override fun wrapContext(context: Context): Context {
        return context
    }

    override fun onPageVisibilityChanged(visible: Boolean) {
    }

    override fun onAttachBaseContext(activity: Activity, context: Context) {}

    override fun onPreCreate(activity: SparkActivity) {}

    override fun onSceneChanged(activity: SparkActivity, changed: Boolean) {}

    override fun onPostCreate(activity: SparkActivity) {}

    override fun onActivityCreated(activity: SparkActivity, bundle: Bundle?) {
        // A null spark context or container id falls back to an empty string, so the parse still
        // runs.
        val queryParams =
            SchemeParams.parse(activity.sparkContext?.containerId ?: "")
        if (queryParams["enter_from_page"] == "publish_highlight") {
            ServiceManager.get().getService(IExternalService::class.java).publishService().run {
                // Both offsets are converted from dp and rounded to whole pixels before being
                // passed.
                addPublishProgressToActivity(
                    activity,
                    false,
                    roundToPx(dpToPx(12)),
                    roundToPx(dpToPx(102)),
                    false,
                    null,
                    false
                )
                // The publish id is read from the intent of the activity hosting the assem, not
                // from the Spark activity. If no activity or intent is found, null is passed
                // instead.
                addPublishCallback(
                    PublishSuccessToast(),
                    findActivity(assem)?.intent?.let { FollowWidgetAssem.getStringExtraSafe(it, "multi_publish_id") }
                )
                if (source == "replay_clip") {
                    // Only for replay clips, a runnable bound to the Spark activity is posted
                    // through the assem's host view.
                    postRunnable(assem.hostView, ARunnableS97S0100000_12(activity, 223))
                }
            }
        }
    }

    override fun onStart(sparkActivity: SparkActivity) {}

    override fun onResume(activity: SparkActivity, bundle: Bundle?) {}

    override fun onPostResume(activity: SparkActivity, requestCode: Int, permissions: Array<String?>?, grantResults: IntArray?) {}

    override fun onPause(activity: SparkActivity) {}

    override fun onStop(activity: SparkActivity) {}

    override fun onConfigurationChanged(activity: SparkActivity, configuration: Configuration) {}

    override fun onDestroyView(activity: SparkActivity) {}

    override fun onDestroy(activity: SparkActivity) {}

    override fun onSaveInstanceState(activity: SparkActivity) {}

    override fun onLowMemory(activity: SparkActivity) {}

    override fun onUserLeaveHint(sparkActivity: SparkActivity, bundle: Bundle) {}

    override fun onKeyDown(sparkActivity: SparkActivity): Boolean {
        return false
    }

    override fun onCreateOptionsMenu(activity: SparkActivity, bundle: Bundle?) {}

    override fun onRequestPermissionsResult(sparkActivity: SparkActivity) {}

    override fun onPreDestroy(activity: SparkActivity) {}

    override fun finish() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {}

    override fun onRestoreInstanceState(bundle: Bundle?) {}

    override fun release() {}
}
