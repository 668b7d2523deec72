package app.ui;

import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectChannelListener;

/**
 * The effect platform as the effect panels ask it: fetches the effects of a channel (from the
 * server when forceRefresh, else from its cache where it can), answering the listener.
 */
public interface EffectApi2 {
    void fetchEffectChannel(String channel, boolean forceRefresh, boolean fromPanel, IFetchEffectChannelListener listener);
}
