/*
 * Callback that receives feed items loaded for a scene type, and changes to an inbox entry's type
 * and avatar mode.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public interface FeedListCallback3 {
    void onFeedLoaded(SceneType8 sceneType, List<? extends Aweme> list, boolean isRefresh);

    void onInboxEntryChanged(String source, InboxEntryType inboxEntryType, AvatarMode avatarMode);
}
