/*
 * Popup lifecycle listener that acts at only one point. When the popup's view is created, it
 * widens one marked child view to the full screen width. Every other void callback is empty.
 * shouldInitialize, shouldDismiss and shouldInterceptBack all return false for any argument, so
 * this listener never asks for any of those behaviours.
 */
package app.ui;

import android.content.res.Configuration;
import android.view.View;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.hybrid.spark.page.SparkPopup;
import com.ss.android.ugc.tiktok.lite.R;

public final class PopupLayoutListener implements PopupLifecycleListener3 {
    @Override // app.ui.PopupLifecycleListener3
    public final void onViewAttachedToWindow() {
    }

    @Override // app.ui.PopupLifecycleListener3
    public final void onViewDetachedFromWindow() {
    }

    @Override // app.ui.PopupLifecycleListener3
    public final void onPopupAttached(SparkPopup sparkPopup) {
    }

    @Override // app.ui.PopupLifecycleListener3
    public final void onPopupReady(SparkPopup sparkPopup) {
    }

    @Override // app.ui.PopupLifecycleListener3
    public final void onPopupClosing(SparkPopup sparkPopup) {
    }

    @Override // app.ui.PopupLifecycleListener3
    public final void onBackgroundChanged() {
    }

    @Override // app.ui.PopupLifecycleListener3
    public final void onStart() {
    }

    @Override // app.ui.PopupLifecycleListener3
    public final void onResume() {
    }

    @Override // app.ui.PopupLifecycleListener3
    public final void onPause() {
    }

    @Override // app.ui.PopupLifecycleListener3
    public final void onSchemaParsed(SparkPopup sparkPopup) {
    }

    /**
     * Returns false for any popup and context.
     */
    @Override // app.ui.PopupLifecycleListener3
    public final boolean shouldInitialize(SparkPopup sparkPopup, SparkContext sparkContext) {
        return false;
    }

    @Override // app.ui.PopupLifecycleListener3
    public final void onLockStateChanged(SparkPopup sparkPopup, boolean z) {
    }

    @Override // app.ui.PopupLifecycleListener3
    public final void onFocusGained() {
    }

    @Override // app.ui.PopupLifecycleListener3
    public final void onFocusLost() {
    }

    @Override // app.ui.PopupLifecycleListener3
    public final void onViewCreated(SparkPopup sparkPopup, View view) {
        // Stretch the marked child view to the screen width.
        View targetView = view.findViewById(R.id.qtl);
        // The marked view may be absent from this layout, and then the layout is left unchanged.
        if (targetView != null) {
            // The existing layout params are changed in place. requestLayout is needed because
            // changing the width field alone does not start a new measure pass.
            targetView.getLayoutParams().width = DisplayUtils3.getScreenWidth();
            targetView.requestLayout();
        }
    }

    @Override // app.ui.PopupLifecycleListener3
    public final void onEnterAnimationEnd() {
    }

    /**
     * Returns false whatever popup is passed.
     */
    @Override // app.ui.PopupLifecycleListener3
    public final boolean shouldDismiss(SparkPopup sparkPopup) {
        return false;
    }

    /**
     * Returns false whatever popup is passed.
     */
    @Override // app.ui.PopupLifecycleListener3
    public final boolean shouldInterceptBack(SparkPopup sparkPopup) {
        return false;
    }

    /**
     * Configuration changes such as rotation are ignored, so the width set in onViewCreated is not
     * recomputed.
     */
    @Override // app.ui.PopupLifecycleListener3
    public final void onConfigurationChanged(SparkPopup sparkPopup, Configuration configuration) {
    }

    @Override // app.ui.PopupLifecycleListener3
    public final void onReady() {
    }

    @Override // app.ui.PopupLifecycleListener3
    public final void onShow() {
    }

    @Override // app.ui.PopupLifecycleListener3
    public final void onLoadFailed() {
    }

    @Override // app.ui.PopupLifecycleListener3
    public final void onPopupUpdate(SparkPopup sparkPopup) {
    }

    /**
     * Height changes are also ignored here.
     */
    @Override // app.ui.PopupLifecycleListener3
    public final void onHeightChanged(SparkPopup sparkPopup, int i) {
    }

    @Override // app.ui.PopupLifecycleListener3
    public final void onHide() {
    }

    @Override // app.ui.PopupLifecycleListener3
    public final void onDismiss() {
    }

    @Override // app.ui.PopupLifecycleListener3
    public final void onDestroy() {
    }

    @Override // app.ui.PopupLifecycleListener3
    public final void onOffsetChanged(SparkPopup sparkPopup, float f) {
    }

    @Override // app.ui.PopupLifecycleListener3
    public final void onPopupLoaded(SparkPopup sparkPopup) {
    }
}
