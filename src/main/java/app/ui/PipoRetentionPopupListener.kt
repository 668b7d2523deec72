/*
 * A popup lifecycle listener that acts only on back presses, outside clicks and popup readiness;
 * every other callback is empty. Both interception hooks ask the retention manager for a config
 * that matches the popup's context. If one exists, they return the manager's answer on whether it
 * shows a retention popup for that trigger. onPopupReady resets the shared record of show count
 * and last show time.
 */
package app.ui

import android.content.res.Configuration
import android.view.View
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.hybrid.spark.page.SparkPopup

public class PipoRetentionPopupListener : PopupLifecycleListener {
    /**
     * The manager singleton is fetched lazily on first use, and onPopupReady forces that fetch.
     */
    public val retentionMgrLazy: Lazy<PipoRetentionPopupManager> = lazy { PipoRetentionPopupManager.getInstance() }

    override fun shouldInitialize(popup: SparkPopup, sparkContext: SparkContext): Boolean {
        return false
    }

    override fun onLoadFailed() {
    }

    override fun onReady() {
    }

    override fun onViewCreated(popup: SparkPopup, popupView: View) {
    }

    override fun onLockStateChanged(popup: SparkPopup, locked: Boolean) {
    }

    override fun onDestroy() {
    }

    override fun onEnterAnimationEnd() {
    }

    override fun onResume() {
    }

    override fun onPopupClosing(popup: SparkPopup) {
    }

    override fun onFocusGained() {
    }

    override fun onPause() {
    }

    override fun onFocusLost() {
    }

    override fun onPopupReady(popup: SparkPopup) {
        // Initializes the manager and resets the retention popup record
        retentionMgrLazy.value
        RetentionPopupRecord.showCount = 0
        RetentionPopupRecord.lastShowTime = 0L
    }

    override fun onHeightChanged(popup: SparkPopup, height: Int) {
    }

    override fun onPopupUpdate(popup: SparkPopup) {
    }

    override fun onSchemaParsed(popup: SparkPopup) {
    }

    override fun onDismiss() {
    }

    override fun onViewDetachedFromWindow() {
    }

    override fun onBackgroundChanged() {
    }

    override fun onViewAttachedToWindow() {
    }

    override fun shouldInterceptBack(popup: SparkPopup): Boolean {
        // With no config this returns false without calling the manager, so the back press is not
        // intercepted.
        val config = retentionMgrLazy.value.findConfig(popup.sparkContext)
        return config != null && retentionMgrLazy.value.showRetentionPopup(
            popup,
            config,
            "back_pressed"
        )
    }

    override fun onShow() {
    }

    override fun onPopupLoaded(popup: SparkPopup) {
    }

    override fun onConfigurationChanged(popup: SparkPopup, newConfig: Configuration) {
    }

    override fun onPopupAttached(popup: SparkPopup) {
    }

    override fun onOffsetChanged(popup: SparkPopup, newOffset: Float) {
    }

    override fun onStart() {
    }

    override fun shouldDismiss(popup: SparkPopup): Boolean {
        // Same check as for back presses; the trigger string click_outside tells the manager which
        // event led to the call.
        val config = retentionMgrLazy.value.findConfig(popup.sparkContext)
        return config != null && retentionMgrLazy.value.showRetentionPopup(
            popup,
            config,
            "click_outside"
        )
    }

    override fun onClose() {
    }
}
