/*
 * Gives a Spark page a lifecycle listener whose only behavior is back handling. Every other
 * callback does nothing, and wrapContext hands the context back unchanged. The one piece of caller
 * state is backPressAction, which only onBackPressed uses.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import com.bytedance.hybrid.spark.page.SparkActivity

class EmptySparkLifecycleListener(
    val backPressAction: () -> Unit,
) : SparkLifecycleListener {
    override fun onWindowFocusChanged(hasFocus: Boolean) = Unit

    /**
     * Returns its argument itself, so no wrapper is added.
     */
    override fun wrapContext(context: Context): Context = context

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) = Unit

    /**
     * release and finish do nothing, so this listener has nothing to free beyond the captured
     * action.
     */
    override fun release() = Unit

    override fun onAttachBaseContext(activity: Activity, newBase: Context) = Unit

    override fun onResume(activity: SparkActivity) = Unit

    override fun onStop(activity: SparkActivity) = Unit

    override fun onDestroy(activity: SparkActivity) = Unit

    override fun onRestart(activity: SparkActivity) = Unit

    override fun onPostResume(activity: SparkActivity) = Unit

    override fun finish() = Unit

    override fun onStart(activity: SparkActivity) = Unit

    override fun onPostCreate(activity: SparkActivity, savedInstanceState: Bundle?) = Unit

    override fun onCreate(activity: SparkActivity, savedInstanceState: Bundle?) = Unit

    override fun onMultiWindowModeChanged(activity: SparkActivity, isInMultiWindowMode: Boolean) = Unit

    override fun onRequestPermissionsResult(
        activity: SparkActivity,
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) = Unit

    override fun onPause(activity: SparkActivity) = Unit

    /**
     * Runs backPressAction on each back press and then returns false whatever the action did; the
     * action gets no activity, so it must capture anything it needs.
     */
    override fun onBackPressed(activity: SparkActivity): Boolean {
        backPressAction()
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = Unit

    override fun onConfigurationChanged(activity: SparkActivity, newConfig: Configuration?) = Unit

    override fun onPreCreate(activity: SparkActivity, savedInstanceState: Bundle?) = Unit

    override fun onUserLeaveHint(activity: SparkActivity) = Unit

    override fun onContentChanged(activity: SparkActivity) = Unit

    override fun onAttachedToWindow(activity: SparkActivity) = Unit

    override fun onDetachedFromWindow(activity: SparkActivity) = Unit

    override fun onSaveInstanceState(activity: SparkActivity, savedInstanceState: Bundle?) = Unit

}
