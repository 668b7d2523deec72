/*
 * Emoji panel callback for a feed avatar assem. When the clicked item data is eligible for a
 * draft, it saves the emoji text as a draft under the video author's uid; otherwise it resets the
 * draft view model's state. Dismissing the panel does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.avatar.FeedAvatarDefaultAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.im.service.reply.MessageDraftViewModel;

public final class MessageDraftCallback implements EmojiPanelCallback2 {

    public final Aweme aweme;
    public final FeedAvatarDefaultAssem assem;

    public MessageDraftCallback(FeedAvatarDefaultAssem feedAvatarDefaultAssem, Aweme aweme) {
        this.aweme = aweme;
        this.assem = feedAvatarDefaultAssem;
    }

    @Override
    public final void onPanelDismissed() {
    }

    @Override
    public final void onEmojiClicked(FeedItemData feedItemData, String str) {
        if (feedItemData.isEligibleForDraft()) {
            // With no author or no uid, nothing is saved, and unlike the ineligible case the state
            // is not reset either.
            if (!(this.aweme.getAuthor() == null || this.aweme.getAuthor().getUid() == null)) {
                ((MessageDraftViewModel) ((DeferredValue2) this.assem.draftValue).getValue()).saveDraft(this.aweme.getAuthor().getUid(), str);
            }
            return;
        }
        ((MessageDraftViewModel) ((DeferredValue2) this.assem.draftValue).getValue()).resetState();
    }
}
