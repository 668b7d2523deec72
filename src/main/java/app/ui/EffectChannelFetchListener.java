/*
 * Wraps a channel-fetch listener. On success the response goes into an ObservableSource2 chain
 * whose emitted value ChannelSuccessConsumer casts to Boolean to decide between fetching again and
 * passing the response on. On failure the channel is fetched again at once.
 */
package app.ui;

import X._0sld;
import X._0spi;
import X._0srB;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectChannelListener;
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse;

public final class EffectChannelFetchListener implements IFetchEffectChannelListener {
    public final EffectApi2 effectPlatform;
    public final String channel;
    public final boolean flag;
    public final IFetchEffectChannelListener listener;

    public EffectChannelFetchListener(IFetchEffectChannelListener listener, EffectApi2 effectPlatform, String channel, boolean flag) {
        this.effectPlatform = effectPlatform;
        this.channel = channel;
        this.flag = flag;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object data) {
        EffectChannelResponse response = (EffectChannelResponse) data;
        // The response is captured twice: inside the source and directly in the consumer, which is
        // the copy handed to the listener when no new fetch is needed.
        ObservableSource2 source = new ObservableSource2(response, 2);

        _0sld.LJIJI(source)
                .LJJZZI(_0spi.LIZ())
                .LJJJLIIL(_0srB.LIZIZ())
                .LJJLIL(new ChannelSuccessConsumer<>(
                        effectPlatform,
                        channel,
                        flag,
                        listener,
                        response));
    }

    @Override
    public void onFail(ExceptionResult exceptionResult) {
        // The failure never reaches the wrapped listener here; the channel is requested again with
        // false and the original flag, and the listener is passed into that call.
        effectPlatform.fetchChannelEffectsFlagged(channel, false, flag, listener);
    }
}
