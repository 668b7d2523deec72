/*
 * Reply callback for the playbook header field. It toggles the holder's empty view and submits the
 * text once the flag is false, and it ignores scroll requests.
 */
package app.ui;

import kotlin.text.a0;

public final class PlaybookEmptyReplyCallback implements ReplyCallback {
    public final PlaybookInfoViewHolder infoViewHolder;
    public final PlaybookEditorHeaderItem headerItem;

    public PlaybookEmptyReplyCallback(PlaybookInfoViewHolder playbookInfoViewHolder, PlaybookEditorHeaderItem playbookEditorHeaderItem) {
        this.infoViewHolder = playbookInfoViewHolder;
        this.headerItem = playbookEditorHeaderItem;
    }

    @Override
    public final void onTextUpdated(String str, boolean z) {
        if (!z) {
            PlaybookInfoViewHolder playbookInfoViewHolder = this.infoViewHolder;
            if (str != null) {
                // The empty view is hidden when the a0.LJJJ check on str is false, and shown when
                // that check is true or str is null.
                if (!a0.LJJJ(str)) {
                    LiveUtilsKt.setVisibleOrGone(playbookInfoViewHolder.emptyView, false);
                } else {
                    LiveUtilsKt.setVisibleOrGone(playbookInfoViewHolder.emptyView, true);
                }
            } else {
                LiveUtilsKt.setVisibleOrGone(playbookInfoViewHolder.emptyView, true);
            }
            // Null text is submitted as an empty string, after the empty view has been updated.
            this.infoViewHolder.listener.onInputSubmitted(this.headerItem.playbook, str != null ? str : "");
            return;
        }
        // While the flag is true, the empty view is always hidden.
        LiveUtilsKt.setVisibleOrGone(this.infoViewHolder.emptyView, false);
    }

    @Override
    public final void onScroll(int i2) {
    }
}
