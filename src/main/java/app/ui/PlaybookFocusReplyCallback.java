/*
 * Reply callback for a step's content field that switches the field between a compact single-line
 * layout and a taller multi-line layout according to the flag. In both cases it then refreshes the
 * holder's focus visibility. Scroll requests are ignored.
 */
package app.ui;

import android.widget.TextView;

public final class PlaybookFocusReplyCallback implements ReplyCallback {
    public final PlaybookEditorViewHolder2 viewHolder;
    public final PlaybookEditorStepItem stepItem;

    /**
     * The step item is the first constructor argument and the holder is the second, the reverse of
     * the field order.
     */
    public PlaybookFocusReplyCallback(PlaybookEditorStepItem playbookEditorStepItem, PlaybookEditorViewHolder2 playbookEditorViewHolder2) {
        this.viewHolder = playbookEditorViewHolder2;
        this.stepItem = playbookEditorStepItem;
    }

    @Override
    public final void onScroll(int i2) {
    }

    @Override
    public final void onTextUpdated(String str, boolean z) {
        if (!z) {
            PlaybookEventListener playbookEventListener = this.viewHolder.listener;
            if (playbookEventListener != null) {
                // Null text is reported as an empty string, and the report is skipped when the
                // holder has no event listener.
                playbookEventListener.onStepContentChanged(this.stepItem.playbookStep, str == null ? "" : str);
            }
            MaxLengthEditView maxLengthEditView = this.viewHolder.contentField;
            maxLengthEditView.multiLine = false;
            TextView editText = maxLengthEditView.editText;
            maxLengthEditView.updateVisibility(LiveUtilsKt.isTrue(editText != null ? Boolean.valueOf(editText.hasFocus()) : null));
            TextView editText2 = maxLengthEditView.editText;
            if (editText2 != null) {
                // Compact mode drops the minimum height to the value derived from 10 dp and resets
                // lastHeight to 0.
                editText2.setMinHeight(DimensionUtils2.toPixels(DpConverter2.dpToPx(10)));
            }
            maxLengthEditView.lastHeight = 0;
        } else {
            MaxLengthEditView maxLengthEditView = this.viewHolder.contentField;
            maxLengthEditView.multiLine = true;
            TextView editText = maxLengthEditView.editText;
            maxLengthEditView.updateVisibility(LiveUtilsKt.isTrue(editText != null ? Boolean.valueOf(editText.hasFocus()) : null));
            TextView editText2 = maxLengthEditView.editText;
            if (editText2 != null) {
                // Expanded mode raises the minimum height to the value derived from 60 dp and
                // records the field's current height, or 0 when there is no edit text.
                editText2.setMinHeight(DimensionUtils2.toPixels(DpConverter2.dpToPx(60)));
            }
            TextView editText3 = maxLengthEditView.editText;
            maxLengthEditView.lastHeight = editText3 != null ? editText3.getHeight() : 0;
        }
        // This runs after the field's mode and height have been set in either branch.
        this.viewHolder.updateFocusVisibility();
    }
}
