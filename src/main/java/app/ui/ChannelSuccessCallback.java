/*
 * Receives the Boolean computed on the IO scheduler for a successful ENABLE response and, on the
 * main thread, decides what reaches the caller's listener. True drops the response and refetches
 * the channel with DISABLE, so the listener later gets that fetch's result instead; false delivers
 * the stored response unchanged.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectChannelListener;
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse;

public final class ChannelSuccessCallback<T> implements Consumer2<Boolean> {
    public final String channelId;
    public final EffectApi2 channelManager;
    public final boolean forceRefresh;
    public final IFetchEffectChannelListener listener;
    public final EffectChannelResponse response;
    public final int retryCount;

    public ChannelSuccessCallback(EffectApi2 channelManager, String channelId, boolean forceRefresh, int retryCount, IFetchEffectChannelListener listener, EffectChannelResponse response) {
        this.channelManager = channelManager;
        this.channelId = channelId;
        this.forceRefresh = forceRefresh;
        this.retryCount = retryCount;
        this.listener = listener;
        this.response = response;
    }

    @Override
    public final void accept(Boolean it) {
        TraceSection.begin("EffectPlatformFunctionsKt@9d78.fetchBeautyComponentList$1$checkChannelSuccess$1$onSuccess$2");
        // Unboxing means a null emission would throw NullPointerException here, and the trace end
        // below would then be skipped.
        if (it.booleanValue()) {
            this.channelManager.fetchFilteredChannelEffects(this.channelId, ChannelFilter.DISABLE, this.forceRefresh, this.retryCount, this.listener);
        } else {
            this.listener.onSuccess(this.response);
        }
        TraceSection.end("EffectPlatformFunctionsKt@9d78.fetchBeautyComponentList$1$checkChannelSuccess$1$onSuccess$2");
    }
}
