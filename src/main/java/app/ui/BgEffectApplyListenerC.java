/*
 * Takes the outcome of an effect category load and posts it through MainThreadHandler. Success
 * posts an EffectListRunnable with model, list, channel and the value 18; failure posts
 * NotifyFailRunnableC. This is the third of three such listeners.
 */
package app.ui;

import app.runnable.EffectListRunnable;

import com.bytedance.android.live.effect.bgeffect.BgEffectViewModel;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class BgEffectApplyListenerC implements EffectLoadCallback {
    public final BgEffectViewModel model;
    public final DataChannel channel;

    public BgEffectApplyListenerC(BgEffectViewModel bgEffectViewModel, DataChannel dataChannel) {
        this.model = bgEffectViewModel;
        this.channel = dataChannel;
    }

    @Override
    public void onLoaded(CategoryEffectList<LiveEffect> categoryEffectList) {
        MainThreadHandler.post((Runnable) new EffectListRunnable(this.model, categoryEffectList, this.channel, 18));
    }

    @Override
    public void onFail() {
        MainThreadHandler.post((Runnable) NotifyFailRunnableC.INSTANCE);
    }
}
