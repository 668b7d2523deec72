/*
 * Lifecycle callback for a referral Spark page that acts on only two events. On pause it marks the
 * context's touch-point state as detached and, when click campaigns are enabled, calls LJJ on the
 * context. After destroy it runs the web page callback's teardown and marks the state destroyed.
 * Every other callback does nothing, wrapContext returns the context unchanged, and back presses
 * are not intercepted.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.hybrid.spark.page.SparkActivity

class ReferralActivityListener (
    private val sparkContext: SparkContext,
    private val webPageCallback: ReferralWebPageCallback
) : SparkPageLifecycleCallback {

    override fun wrapContext(context: Context): Context? {
        return context
    }

    override fun onAttach(activity: Activity, context: Context) {
    }

    override fun onActivityCreated(activity: SparkActivity, savedInstanceState: Bundle?) {
    }

    override fun onPreCreate(activity: SparkActivity) {
    }

    override fun onPostCreate(activity: SparkActivity) {

    }

    override fun onPostCreateWithState(activity: SparkActivity, savedInstanceState: Bundle?) {
    }

    override fun onPreResume(activity: SparkActivity) {

    }

    override fun onPostResume(activity: SparkActivity) {

    }

    override fun onPause(activity: SparkActivity) {
        // Only the attach-state update is inside runSafely; the campaign call below runs outside
        // that block.
        SafeGuardRunner.runSafely {
            TouchPointStateData.setAttached(sparkContext, false)
        }
        if (TouchpointScene.IS_CLICK_CAMPAIGN_ENABLED.value) {
            sparkContext.LJJ()
        }
    }

    override fun onPostPause(activity: SparkActivity) {
    }

    override fun onStart(activity: SparkActivity) {
    }

    override fun onPostStart(activity: SparkActivity) {
    }

    override fun onStop(activity: SparkActivity) {
    }

    override fun onDestroy(activity: SparkActivity) {
    }

    override fun onPostSaveInstanceState(activity: SparkActivity, outState: Bundle?) {
    }

    override fun onSaveInstanceState(activity: SparkActivity, outState: Bundle?) {
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
    }

    override fun onPostDestroy(activity: SparkActivity) {
        // The callback's onDestroy unsubscribes its JS event and writes the exit event before the
        // context is marked destroyed. Both steps share one runSafely block.
        SafeGuardRunner.runSafely {
            webPageCallback.onDestroy()
            TouchPointStateData.setDestroyed(sparkContext)
        }
    }

    override fun release() {
    }

    override fun finish() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun onRequestPermissionsResult(
        activity: SparkActivity,
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
    }

    override fun onConfigurationChanged(activity: SparkActivity, newConfig: Configuration?) {

    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {

    }

    override fun onPictureInPictureModeChanged(activity: SparkActivity, isInPictureInPictureMode: Boolean) {
    }

    /**
     * Returning false leaves back handling to the activity.
     */
    override fun onBackPressedIntercepted(activity: SparkActivity): Boolean {
        return false
    }
}
