/*
 * When the quick DM panel in DetailFeedQuickDMFragment is dismissed, builds a story toast named
 * after the video's author and shows it. Loaded panel data is ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.reply.feature.feed.DetailFeedQuickDMFragment;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.HashMap;

public final class DetailFeedDmListener implements PanelDataCallback {
    public final DetailFeedQuickDMFragment fragment;

    public DetailFeedDmListener(DetailFeedQuickDMFragment detailFeedQuickDMFragment) {
        this.fragment = detailFeedQuickDMFragment;
    }

    /**
     * Panel data is not used here, so loaded maps are discarded.
     */
    @Override
    public final void onDataLoaded(HashMap hashMap) {
    }

    @Override
    public final void onDismiss() {
        DetailFeedQuickDMFragment detailFeedQuickDMFragment = this.fragment;
        Aweme aweme = detailFeedQuickDMFragment.aweme;
        User author;
        String str;
        // The nickname stays null when the fragment has no aweme or the aweme has no author.
        if (aweme != null && (author = aweme.getAuthor()) != null) {
            str = author.getNickname();
        } else {
            str = null;
        }
        // A null nickname becomes the empty string, so the service always receives a non-null
        // name.
        StoryToast storyToast = StoryIMServiceDelegate.instance.getStoryAction(detailFeedQuickDMFragment.getActivity(), str == null ? "" : str);
        // The toast is stored on the fragment before it is shown, so the fragment keeps a
        // reference to it even when it is null.
        detailFeedQuickDMFragment.storyToast = storyToast;
        if (storyToast != null) {
            storyToast.show();
        }
    }
}
