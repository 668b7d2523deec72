/*
 * Handles the result of adding a feed item to a mix. On success it tags the fragment's selected
 * item with a new playlist info built from the chosen mix id and name. It then posts a playlist
 * event for the callback's own item and registers a close action as the fragment's dismiss
 * callback.
 */
package app.ui;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.PlayListInfo;
import com.ss.android.ugc.aweme.mix.addfeed.AddFeedToMixFragment;

public final class AddFeedToMixCallback implements MixOperationCallback {
    public final AddFeedToMixFragment fragment;
    public final Aweme aweme;

    @Override
    public void onAddResult(boolean ok) {
        // The loading spinner is cleared before the branch, so it stops on failure as well as
        // success.
        fragment.getConfirmButton().setLoading(false);
        if (ok) {
            PlayListInfo info = new PlayListInfo();
            info.setMixId(fragment.mixId);
            info.setMixName(fragment.chosenMixName);
            Aweme localAweme = fragment.selectedAweme;
            // The selected item may be null; then only the event and dismiss steps run.
            if (localAweme != null) {
                localAweme.playlist_info = info;
            }
            EventBus3.post(new PlaylistEvent(aweme, null, true));
            String pageId = TuxSheet._pnsPageId;
            DialogUtils5.setFragmentDismissCallback(fragment, CloseAction2.INSTANCE);
        }
    }

    /**
     * Removal results are ignored by this callback.
     */
    @Override
    public void onRemoveResult(boolean ok) {
    }

    public AddFeedToMixCallback(AddFeedToMixFragment fragment, Aweme aweme) {
        this.fragment = fragment;
        this.aweme = aweme;
    }
}
