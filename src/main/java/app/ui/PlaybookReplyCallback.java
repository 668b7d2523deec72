/*
 * Reply callback for the playbook header field that forwards the text to the input listener as a
 * change while the flag is false. A true flag and scroll requests are ignored.
 */
package app.ui;

import webcast.data.multi_guest_play.Playbook;

public final class PlaybookReplyCallback implements ReplyCallback {
    public final PlaybookInfoViewHolder infoViewHolder;
    public final PlaybookEditorHeaderItem headerItem;

    public PlaybookReplyCallback(PlaybookInfoViewHolder playbookInfoViewHolder, PlaybookEditorHeaderItem playbookEditorHeaderItem) {
        this.infoViewHolder = playbookInfoViewHolder;
        this.headerItem = playbookEditorHeaderItem;
    }

    @Override
    public final void onScroll(int i2) {
    }

    @Override
    public final void onTextUpdated(String str, boolean z) {
        if (!z) {
            PlaybookInputListener playbookInputListener = this.infoViewHolder.listener;
            Playbook playbook = this.headerItem.playbook;
            // Null text is forwarded as an empty string.
            if (str == null) {
                str = "";
            }
            playbookInputListener.onInputChanged(playbook, str);
        }
    }
}
