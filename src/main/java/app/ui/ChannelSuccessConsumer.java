/*
 * Last step of a channel fetch. It receives a value from the pipeline set up in
 * EffectChannelFetchListener.onSuccess and either fetches the channel again through EffectApi2 or
 * hands the response it already holds to the listener. All fields are fixed at construction.
 */
package app.ui;

import X._0FfG;

import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectChannelListener;
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse;

public final class ChannelSuccessConsumer<T> implements _0FfG {
    public final EffectApi2 effectPlatform;
    public final String channel;
    public final boolean flag;
    public final IFetchEffectChannelListener listener;
    public final EffectChannelResponse response;

    public ChannelSuccessConsumer(
            EffectApi2 effectPlatform,
            String channel,
            boolean flag,
            IFetchEffectChannelListener listener,
            EffectChannelResponse response) {
        this.effectPlatform = effectPlatform;
        this.channel = channel;
        this.flag = flag;
        this.listener = listener;
        this.response = response;
    }

    @Override
    public void accept(Object shouldRetry) {
        TraceLogger.begin("EffectPlatformFunctionsKt@9d78.combineFetchList$1$checkChannelSuccess$1$onSuccess$2");
        // The argument is cast directly to Boolean, so it must be a non-null Boolean. True
        // requests the channel again with false and the original flag; false delivers the cached
        // response without another fetch.
        if ((Boolean) shouldRetry) {
            effectPlatform.fetchChannelEffectsFlagged(channel, false, flag, listener);
        } else {
            listener.onSuccess(response);
        }
        TraceLogger.end("EffectPlatformFunctionsKt@9d78.combineFetchList$1$checkChannelSuccess$1$onSuccess$2");
    }
}
