/*
 * Zero-argument function that fetches the FeedItemHolder entry from the repost view model's
 * DataChannel via cd0, returning null when the view model has no channel.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.aweme.feed.adapter.widget.repost.LiveRepostVM;

import kotlin.jvm.functions.Function0;

public final class RepostDataChannelProvider extends LambdaBase implements Function0 {
    public final LiveRepostVM vm;

    public RepostDataChannelProvider(LiveRepostVM liverepostvm) {
        super(0);
        this.vm = liverepostvm;
    }

    @Override
    public final Object invoke() {
        DataChannel dataChannel = vm.getDataChannel();
        if (dataChannel != null) {
            return dataChannel.cd0(FeedItemHolder.class);
        }
        return null;
    }
}
