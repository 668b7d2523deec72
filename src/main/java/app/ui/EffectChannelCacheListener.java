/*
 * Decorates an effect-channel listener so that a successful fetch marks the channel as a fetched
 * panel in the EffectPlatformCaching singleton. That is the same cache that checkChannel and
 * checkChannelIfNeeded query through isPanelFetchRecent. Failures are forwarded unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.effectplatform.EffectPlatformCaching;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectChannelListener;

/**
 * Records a successful effect channel fetch in the cache before passing the result on.
 */
public final class EffectChannelCacheListener implements IFetchEffectChannelListener {
    public final IFetchEffectChannelListener listener;
    public final String channel;

    public EffectChannelCacheListener(IFetchEffectChannelListener listener,
                                      String channel) {
        this.listener = listener;
        this.channel = channel;
    }

    /**
     * Factory taking the channel first, as ChannelFetchListener calls it; it only swaps the
     * constructor's argument order.
     */
    public static final EffectChannelCacheListener of(String channel,
                                                      IFetchEffectChannelListener listener) {
        return new EffectChannelCacheListener(listener, channel);
    }

    @Override
    public final void onSuccess(Object channelResponse) {
        EffectPlatformCaching cacheManager =
                EffectPlatformCaching.getInstance();
        // Marking before forwarding lets a caller that checks the channel right away see it as
        // recently fetched.
        cacheManager.markPanelFetched(channel);
        listener.onSuccess(channelResponse);
    }

    @Override
    public final void onFail(ExceptionResult exceptionResult) {
        listener.onFail(exceptionResult);
    }
}
