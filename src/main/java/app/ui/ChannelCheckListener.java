/*
 * Picks the channel filter for the effect fetch once the channel check finishes, and chains
 * fallback listeners so that a failed or rejected filtered fetch is retried with DISABLE. A
 * positive check, or offline mode, fetches once with DEFAULT or DISABLE and reports straight to
 * the caller's listener. A negative online check uses ENABLE wrapped in ChannelResponseListener,
 * and a failed check uses ENABLE wrapped in NonEmptyChannelListener; both can fall back to a
 * DISABLE fetch. forceRefresh is always false here, and channelId, retryCount and listener pass
 * unchanged down the chain.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.ICheckChannelListener;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectChannelListener;

public final class ChannelCheckListener implements ICheckChannelListener {
    public final String channelId;
    public final EffectApi2 channelManager;
    public final boolean forceRefresh;
    public final IFetchEffectChannelListener listener;
    public final boolean offline;
    public final int retryCount;

    public ChannelCheckListener(boolean offline, EffectApi2 channelManager, String channelId, int retryCount, IFetchEffectChannelListener listener) {
        this.offline = offline;
        this.channelManager = channelManager;
        this.channelId = channelId;
        this.forceRefresh = false;
        this.retryCount = retryCount;
        this.listener = listener;
    }

    @Override
    public final void checkChannelSuccess(boolean response) {
        if (response || this.offline) {
            EffectApi2 effectApi2 = this.channelManager;
            String str = this.channelId;
            // A true response picks DEFAULT whether or not offline is set; only offline with a
            // false response picks DISABLE.
            ChannelFilter channelFilter = response ? ChannelFilter.DEFAULT : ChannelFilter.DISABLE;
            boolean z = this.forceRefresh;
            int i = this.retryCount;
            effectApi2.fetchFilteredChannelEffects(str, channelFilter, z, i, this.listener);
            return;
        }
        EffectApi2 effectApi2 = this.channelManager;
        String str = this.channelId;
        ChannelFilter channelFilter = ChannelFilter.ENABLE;
        boolean z = this.forceRefresh;
        int i = this.retryCount;
        effectApi2.fetchFilteredChannelEffects(str, channelFilter, z, i, new ChannelResponseListener(effectApi2, str, z, i, this.listener));
    }

    @Override
    public final void checkChannelFailed(ExceptionResult localException) {
        EffectApi2 effectApi2 = this.channelManager;
        String str = this.channelId;
        ChannelFilter channelFilter = ChannelFilter.ENABLE;
        boolean z = this.forceRefresh;
        int i = this.retryCount;
        // The check error itself is dropped; the result comes only from the fetches it triggers.
        effectApi2.fetchFilteredChannelEffects(str, channelFilter, z, i, new NonEmptyChannelListener(effectApi2, str, z, i, this.listener));
    }
}
