/*
 * Popup lifecycle listener bound to a countdown sticker edit view. When the popup is attached, it
 * applies the popup's configured height to the view and posts a follow-up runnable to it. When the
 * popup is ready, it clears the view's stored context. All other callbacks do nothing, and each
 * decision hook returns false.
 */
package app.ui;

import lambdas.ViewRunnable;

import android.content.res.Configuration;
import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.hybrid.spark.page.SparkPopup;
import com.bytedance.lynx.spark.schema.model.AbsModel.AbsSparkPopupSchemaParam;

public final class EmptyPopupListener implements PopupLifecycleListener3 {

    @Override
    public final void onViewCreated(SparkPopup p0, View p1) {
    }

    @Override
    public final void onConfigurationChanged(SparkPopup p0, Configuration newConfig) {
    }

    @Override
    public final void onPopupAttached(SparkPopup popup) {
        AbsSparkPopupSchemaParam schemaParam = popup.LLIZLLLIL;
        // Without schema parameters there is no height to apply, so neither the resize nor the
        // posted runnable happens.
        if (schemaParam != null) {
            int height = schemaParam.getHeight();
            editView.applyPopupHeight(height);
            // The runnable is posted to the view's handler, so it runs after this callback returns
            // rather than inside it.
            HandlerHook.viewPost(editView, new ViewRunnable(editView, 134));
        }
    }

    @Override
    public final void onPopupUpdate(SparkPopup p0) {
    }

    @Override
    public final void onPopupReady(SparkPopup p0) {
        // Clears the edit view's context reference once the popup reports it is ready.
        editView.sparkContext = null;
    }

    @Override
    public final boolean shouldInitialize(SparkPopup p0, SparkContext p1) {
        return false;
    }

    @Override
    public final void onPopupLoaded(SparkPopup p0) {
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final void onLoadFailed() {
    }

    @Override
    public final void onLockStateChanged(SparkPopup p0, boolean p1) {
    }

    @Override
    public final void onBackgroundChanged() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onSchemaParsed(SparkPopup p0) {
    }

    @Override
    public final void onViewDetachedFromWindow() {
    }

    @Override
    public final void onViewAttachedToWindow() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onHeightChanged(SparkPopup p0, int height) {
    }

    @Override
    public final void onOffsetChanged(SparkPopup p0, float fl) {
    }

    @Override
    public final void onCancel() {
    }

    /**
     * Never asks for dismissal, whatever popup is passed in.
     */
    @Override
    public final boolean shouldDismiss(SparkPopup popup) {
        return false;
    }

    @Override
    public final void onFocusGained() {
    }

    @Override
    public final void onFocusLost() {
    }

    @Override
    public final boolean shouldInterceptBack(SparkPopup p0) {
        // Never takes the back press, so this listener does not consume it.
        return false;
    }

    @Override
    public final void onPopupClosing(SparkPopup p0) {
    }

    @Override
    public final void onEnterAnimationEnd() {
    }

    public EmptyPopupListener(LiveEventCountDownStickerView editView) {
        this.editView = editView;
    }

    /**
     * Edit view that receives the height change and whose context is cleared; it is set once in
     * the constructor.
     */
    public final LiveEventCountDownStickerView editView;

}
