/*
 * Owns a feed item view model and an optional data channel, and tears both down in destroy.
 * Destroy detaches both observers, clears the channel and item data references, and leaves the
 * view model's status at MATCH_END.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.feed.match.itemcard.MatchFeedItemViewModel;
import com.bytedance.ies.sdk.datachannel.BaseDataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class MatchFeedItemDelegate {

    public final MatchFeedItemViewModel matchFeedItemViewModel = new MatchFeedItemViewModel();
    public DataChannel dataChannel;

    public MatchFeedItemDelegate() {
    }

    public final void destroy() {
        String str = "onDestroy";
        Logger.info("MatchFeedItemDelegate", str);
        DataChannel channel = this.dataChannel;
        // The null check lets destroy run before any channel was set, or a second time.
        if (channel != null) {
            channel.removeObserver(this);
        }

        this.dataChannel = (DataChannel) null;
        MatchFeedItemViewModel viewModel = matchFeedItemViewModel;
        // MATCH_END is kept here before the status is briefly set to NONE, so the last line can
        // restore it.
        MatchStatus endStatus = viewModel.matchStatus = MatchStatus.MATCH_END;
        viewModel.matchStatus = MatchStatus.NONE;
        BaseDataChannel viewModelChannel = viewModel.dataChannel;
        if (viewModelChannel != null) {
            viewModelChannel.removeObserver(viewModel);
        }
        viewModel.dataChannel = null;
        viewModel.itemData = null;
        // After the reset the view model is left in the ended state.
        matchFeedItemViewModel.matchStatus = endStatus;
    }
}
