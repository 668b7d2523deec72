/*
 * Forwards an emoji chosen in the quick DM panel to DetailFeedQuickDMFragment. It appends the
 * emoji text to the input, tells the fragment's optional emoji listener and logs the click.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.sdk.chat.feature.reply.feature.feed.DetailFeedQuickDMFragment;

public final class DmEmojiListener implements EmojiSelectListener {
    public final DetailFeedQuickDMFragment fragment;

    public DmEmojiListener(DetailFeedQuickDMFragment detailFeedQuickDMFragment) {
        this.fragment = detailFeedQuickDMFragment;
    }

    @Override
    public final void onEmojiSelected(View view, CharSequence charSequence, int i) {
        // The text is appended before the listener is told, so the listener sees the updated
        // input.
        this.fragment.appendInput(charSequence.toString());
        EmojiInputListener emojiInputListener = this.fragment.emojiInputListener;
        if (emojiInputListener != null) {
            emojiInputListener.onTextInserted(view, charSequence);
        }
        // Logged on every selection, even when no emoji listener is set.
        this.fragment.mobInputEvent("click_story_dm_input_box", "click_exposed_emoji");
    }
}
