/*
 * Fetches the FeedItemHolder entry from the view model's data channel through cd0, keyed by class.
 * It yields null when the view model has no data channel.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.aweme.feed.adapter.widget.share.LivePreviewShareVM;

import kotlin.jvm.functions.Function0;

public final class DataChannelLazy extends Lambda implements Function0 {
    public final LivePreviewShareVM viewModel;

    public DataChannelLazy(LivePreviewShareVM livePreviewShareVM) {
        super(0);
        this.viewModel = livePreviewShareVM;
    }

    @Override
    public Object invoke() {
        DataChannel dataChannel = this.viewModel.getDataChannel();
        if (dataChannel != null) {
            return dataChannel.cd0(FeedItemHolder.class);
        }
        return null;
    }
}
