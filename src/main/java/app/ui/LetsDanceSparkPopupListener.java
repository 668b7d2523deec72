/*
 * Listens to the lifecycle of a song-picking popup but acts only on dismissal, which it logs.
 * Every other lifecycle callback is empty. The three predicate methods, shouldInitialize,
 * shouldInterceptBack and shouldDismiss, each return false whatever popup or context is passed, so
 * this listener never answers yes to any of those checks.
 */
package app.ui;

import android.content.res.Configuration;
import android.view.View;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.hybrid.spark.page.SparkPopup;

public final class LetsDanceSparkPopupListener implements PopupLifecycleListener3 {

    @Override
    public final void onPopupDismissed(SparkPopup popup) {
        // The log entry uses the LetsDanceAnchorWidget tag so dismissals appear alongside that
        // widget's logs.
        Logger26.info("LetsDanceAnchorWidget", "pick song popup dismissed");
    }

    @Override
    public final void onPopupLoaded(SparkPopup popup) {
    }

    @Override
    public final void onSchemaParsed(SparkPopup popup) {
    }

    @Override
    public final void onPopupAttached(SparkPopup popup) {
    }

    @Override
    public final void onViewCreated(SparkPopup popup, View view) {
    }

    @Override
    public final void onPopupUpdate(SparkPopup popup) {
    }

    @Override
    public final void onConfigurationChanged(SparkPopup popup, Configuration newConfig) {
    }

    @Override
    public final void onEnterAnimationEnd() {
    }

    @Override
    public final void onPopupClosing(SparkPopup popup) {
    }

    @Override
    public final void onLoadFailed() {
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final void onBackgroundChanged() {
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final boolean shouldInitialize(SparkPopup popup, SparkContext context) {
        // This returns false regardless of the popup or context passed in.
        return false;
    }

    @Override
    public final void onHide() {
    }

    @Override
    public final boolean shouldInterceptBack(SparkPopup popup) {
        // This returns false for every popup, as shouldDismiss does below.
        return false;
    }

    @Override
    public final void onCreate() {
    }

    @Override
    public final void onAttach() {
    }

    @Override
    public final boolean shouldDismiss(SparkPopup popup) {
        return false;
    }

    @Override
    public final void onOffsetChanged(SparkPopup popup, float offset) {
    }

    @Override
    public final void onHeightChanged(SparkPopup popup, int heightDp) {
    }

    @Override
    public final void onLockStateChanged(SparkPopup popup, boolean locked) {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onViewAttachedToWindow() {
    }

    @Override
    public final void onViewDetachedFromWindow() {
    }
}
