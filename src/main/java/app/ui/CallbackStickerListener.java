/*
 * Reduces sticker gesture callbacks to two plain callbacks: touch-up, scale-end and attach run
 * onAction, while deselection, edit and style change run onDismiss. Every other event is ignored,
 * and no state is kept between calls.
 */
package app.ui;

import android.graphics.RectF;
import android.view.MotionEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackStickerListener implements GestureAction {
    public final Function0<Unit> onAction;
    public final Function0<Unit> onDismiss;

    @Override
    public int getPriority() {
        // Fixed priority of 100, the same value PlayerTouchListener returns.
        return 100;
    }

    @Override
    public void onSelected(int i) {
    }

    @Override
    public void onDeselected(int i) {
        // The int argument is ignored, so every deselection fires onDismiss, once per call.
        this.onDismiss.invoke();
    }

    @Override
    public void onMove(int i, float f, float f2, RectF rectF) {
    }

    @Override
    public void onRotate(float f, int i, RectF rectF) {
    }

    @Override
    public void onFocusLost() {
    }

    @Override
    public void onTouchUp() {
        // Touch-up, scale-end and attach each invoke onAction, so a sequence delivering several of
        // them runs it several times.
        this.onAction.invoke();
    }

    @Override
    public void onFocusGained() {
    }

    @Override
    public void onEdit(int i) {
        this.onDismiss.invoke();
    }

    @Override
    public void onVisibilityChanged(int i, boolean z) {
    }

    @Override
    public void onScaleEnd() {
        this.onAction.invoke();
    }

    @Override
    public void onEditEnd() {
    }

    @Override
    public void onDelete(int i) {
    }

    @Override
    public void onTransform(int i, StickerType4 stickerType4, float f, float f2, RectF rectF, float f3) {
    }

    @Override
    public void onStyleChanged(int i, StickerType4 stickerType4) {
        this.onDismiss.invoke();
    }

    @Override
    public void onRemove(int i) {
    }

    @Override
    public void onAttach(int i, StickerType4 stickerType4, float f, float f2) {
        this.onAction.invoke();
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onTouchEvent(MotionEvent motionEvent) {
    }

    /**
     * Neither function is null-checked; a null one throws a NullPointerException only when an
     * event that invokes it arrives.
     */
    public CallbackStickerListener(Function0<Unit> onAction, Function0<Unit> onDismiss) {
        this.onAction = onAction;
        this.onDismiss = onDismiss;
    }
}
