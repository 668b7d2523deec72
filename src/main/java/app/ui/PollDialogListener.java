/*
 * Posts an EventParams11 on EventBus2 for each emoji panel callback. Dismissal sends true as the
 * first flag and an emoji click sends false; the second flag is false in both.
 */
package app.ui;

public final class PollDialogListener implements EmojiPanelCallback2 {
    public final SocialAvatarStickerClickListener host;

    public PollDialogListener(SocialAvatarStickerClickListener host) {
        this.host = host;
    }

    @Override
    public void onPanelDismissed() {
        EventBus2.post(new EventParams11(true, false, EventDataDefaults.DEFAULT));
    }

    @Override
    public void onEmojiClicked(FeedItemData feedItemData, String string) {
        EventBus2.post(new EventParams11(false, false, EventDataDefaults.DEFAULT));
    }
}
