/*
 * Sets span sizes for the emote preview dialog's grid from the view type of the dialog's adapter
 * at each position.
 */
package app.ui;

import emotes.ui.EmotePreviewDialog;

public final class EmotePreviewSpanLookup extends SpanSizeLookup3 {
    public final EmotePreviewDialog dialog;

    public EmotePreviewSpanLookup(EmotePreviewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final int getSpanSize(int position) {
        int type = dialog.adapter.getItemViewType(position);
        // Type 1 items take one span, and every other type, unknown ones included, takes 5.
        if (type == 1) {
            return 1;
        } else {
            return 5;
        }
    }
}
