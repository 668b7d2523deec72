/*
 * Handles the ENABLE fetch that ChannelCheckListener starts when the channel check itself fails. A
 * failure, or a response with no category effects, triggers one refetch with DISABLE reported to
 * the caller's listener; any other response reaches that listener unchanged.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectChannelListener;
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse;

public final class NonEmptyChannelListener implements IFetchEffectChannelListener {
    public final String channelId;
    public final EffectApi2 channelManager;
    public final boolean forceRefresh;
    public final IFetchEffectChannelListener listener;
    public final int retryCount;

    public NonEmptyChannelListener(EffectApi2 channelManager, String channelId, boolean forceRefresh, int retryCount, IFetchEffectChannelListener listener) {
        this.channelManager = channelManager;
        this.channelId = channelId;
        this.forceRefresh = forceRefresh;
        this.retryCount = retryCount;
        this.listener = listener;
    }

    @Override
    public final void onFail(ExceptionResult localException) {
        // Reports to the caller's listener directly, so the DISABLE retry is not retried again.
        this.channelManager.fetchFilteredChannelEffects(this.channelId, ChannelFilter.DISABLE, this.forceRefresh, this.retryCount, this.listener);
    }

    @Override
    public final void onSuccess(EffectChannelResponse response) {
        // An empty effect list is treated like a failure, so the caller never receives an empty
        // ENABLE response by this path.
        if (response.getAllCategoryEffects().size() == 0) {
            this.channelManager.fetchFilteredChannelEffects(this.channelId, ChannelFilter.DISABLE, this.forceRefresh, this.retryCount, this.listener);
            return;
        }
        this.listener.onSuccess(response);
    }
}
