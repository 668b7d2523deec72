/*
 * Marketing context that also carries a data channel, which the marketing handlers read through
 * LiveMarketingController.channelContext when they notify or route through ChannelRegistry.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class ChannelMarketingContext extends MarketingContext {
    public final DataChannel channel;

    public ChannelMarketingContext(Context context, LifecycleOwner lifecycleOwner, Room room, IEnterParams iEnterParams, DataChannel dataChannel) {
        super(context, lifecycleOwner, room, iEnterParams);
        this.channel = dataChannel;
    }
}
