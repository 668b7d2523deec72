/*
 * Receives a loaded effect category and posts through MainThreadHandler. Success posts an
 * EffectListRunnable with the view model, list, channel and the value 17; failure posts
 * NotifyFailRunnableB. It otherwise matches BgEffectApplyListener.
 */
package app.ui;

import app.runnable.EffectListRunnable;

import com.bytedance.android.live.effect.bgeffect.BgEffectViewModel;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class BgEffectApplyListenerB implements EffectLoadCallback {
    public final BgEffectViewModel model;
    public final DataChannel channel;

    public BgEffectApplyListenerB(BgEffectViewModel bgEffectViewModel, DataChannel dataChannel) {
        this.model = bgEffectViewModel;
        this.channel = dataChannel;
    }

    @Override
    public void onLoaded(CategoryEffectList<LiveEffect> categoryEffectList) {
        MainThreadHandler.post((Runnable) new EffectListRunnable(this.model, categoryEffectList, this.channel, 17));
    }

    @Override
    public void onFail() {
        MainThreadHandler.post((Runnable) NotifyFailRunnableB.INSTANCE);
    }
}
