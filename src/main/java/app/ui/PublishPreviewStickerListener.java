/*
 * Sticker listener for the publish preview page that only reports analytics. Clicks, taps and
 * removals go to StickerAnalytics.trackStickerEvent, and text edits go to trackTextChange. Each
 * call passes the holder's edit model, null, the sticker and the same page label. Every other
 * callback is empty, so selection, dragging, scaling and focus do nothing here, and
 * getStickerTypes returns all StickerType4 values, so no type is filtered out.
 */
package app.ui;

import android.view.MotionEvent;

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;

public final class PublishPreviewStickerListener implements StickerListener2 {

    /**
     * Read on every event, so the analytics use whatever edit model the holder carries at that
     * moment.
     */
    public final AddYoursStickerHelper editHolder;

    public PublishPreviewStickerListener(AddYoursStickerHelper editHolder) {
        this.editHolder = editHolder;
    }

    @Override
    public void onClick(StickerModel stickerModel) {
        // Click, tap and removal make the identical call, so the three produce the same analytics
        // record.
        StickerAnalytics.INSTANCE.trackStickerEvent(this.editHolder.editModel, null, stickerModel, "video_post_page_preview_page");
    }

    @Override
    public void onDoubleTap(StickerModel stickerModel) {

    }

    @Override
    public void onLongPress(StickerModel stickerModel) {

    }

    @Override
    public void onDrag(StickerModel s) {

    }

    @Override
    public void onScaleStart(StickerModel s) {

    }

    @Override
    public void onReset() {

    }

    @Override
    public void setSelected(StickerModel stickerModel, boolean b) {

    }

    @Override
    public void onHold(StickerModel stickerModel) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onLayerChanged(StickerModel stickerModel, int p1) {

    }

    @Override
    public void onTextChanged(StickerModel stickerModel, String p1) {
        // Runs on each text change; the new text in p1 is not passed on.
        StickerAnalytics.INSTANCE.trackTextChange(this.editHolder.editModel, null, stickerModel, "video_post_page_preview_page");
    }

    @Override
    public void onBubbleEdit(StickerModel stickerModel) {

    }

    @Override
    public void onFocus(StickerModel stickerModel) {

    }

    @Override
    public void onFocusIndex(int p1) {

    }

    @Override
    public void onTypeChanged(int p1) {

    }

    @Override
    public void onUnselect(StickerModel stickerModel) {

    }

    @Override
    public void onEdit(StickerModel s) {

    }

    @Override
    public void onCommit() {

    }

    @Override
    public void onCommitIndex(int p1) {

    }

    @Override
    public void setVisible(StickerModel stickerModel, boolean b) {

    }

    @Override
    public void onScale(StickerModel stickerModel) {

    }

    @Override
    public void onPanelChanged(int p1) {

    }

    @Override
    public void onIndexChanged(int p1) {

    }

    @Override
    public void onBoundsChanged(StickerModel stickerModel) {

    }

    @Override
    public void onDismiss(StickerModel stickerModel) {

    }

    @Override
    public void onStateChanged(StickerModel stickerModel, boolean b, boolean b1) {

    }

    @Override
    public void onSelect(StickerModel stickerModel) {

    }

    @Override
    public void onTouchDown(StickerModel stickerModel) {
    }

    @Override
    public void onMove(StickerModel s) {

    }

    @Override
    public void onTouch(StickerModel stickerModel, MotionEvent motionEvent) {

    }

    @Override
    public void onRotate(StickerModel stickerModel) {

    }

    @Override
    public void onFlip(StickerModel stickerModel) {

    }

    @Override
    public void onAlphaChanged(int p1) {

    }

    @Override
    public void onTap(StickerModel model) {
        StickerAnalytics.INSTANCE.trackStickerEvent(this.editHolder.editModel, null, model, "video_post_page_preview_page");
    }

    @Override
    public void onRemove(StickerModel model) {
        StickerAnalytics.INSTANCE.trackStickerEvent(this.editHolder.editModel, null, model, "video_post_page_preview_page");
    }

    @Override
    public StickerType4[] getStickerTypes() {
        // values() returns a new array on each call, so callers may change it without affecting
        // the enum.
        return StickerType4.values();
    }
}
