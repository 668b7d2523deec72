/*
 * Callbacks for an emoji poll: loaded interaction details, a slider vote with progress, Aweme id
 * and emoji content, and Aweme changes.
 */
package app.ui;

import com.ss.android.ugc.aweme.emojisticker.api.model.StickerInteractionDetailsInsertion;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public interface PollListener3 {
    void onDetailsLoaded(List<StickerInteractionDetailsInsertion> insertions);

    void onVoteResult(int progress, String aid, String emojiContent);

    void onAwemeChanged(Aweme aweme);
}
