/*
 * Resolves the FeedItemHolder entry of a GoLiveGuideVM's data channel, fetching the channel anew
 * on every invoke and returning null when the view model has none.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.aweme.feed.adapter.widget.openlive.GoLiveGuideVM;

import kotlin.jvm.functions.Function0;

public final class DataChannelProvider4 extends LambdaBase implements Function0 {
    public final GoLiveGuideVM guideVm;

    public DataChannelProvider4(GoLiveGuideVM guideVM) {
        super(0);
        this.guideVm = guideVM;
    }

    @Override
    public Object invoke() {
        DataChannel dataChannel = this.guideVm.getDataChannel();
        if (dataChannel != null) {
            return dataChannel.cd0(FeedItemHolder.class);
        }
        return null;
    }
}
