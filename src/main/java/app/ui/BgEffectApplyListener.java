/*
 * Receives the result of loading a category's effects and passes it on by posting through
 * MainThreadHandler. On success it posts an EffectListRunnable carrying the view model, list, data
 * channel and the value 16; on failure it posts the shared NotifyFailRunnableA.
 */
package app.ui;

import app.runnable.EffectListRunnable;

import com.bytedance.android.live.effect.bgeffect.BgEffectViewModel;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class BgEffectApplyListener implements EffectLoadCallback {
    public final BgEffectViewModel model;
    public final DataChannel channel;

    public BgEffectApplyListener(BgEffectViewModel bgEffectViewModel, DataChannel dataChannel) {
        this.model = bgEffectViewModel;
        this.channel = dataChannel;
    }

    @Override
    public void onLoaded(CategoryEffectList<LiveEffect> categoryEffectList) {
        MainThreadHandler.post((Runnable) new EffectListRunnable(this.model, categoryEffectList, this.channel, 16));
    }

    @Override
    public void onFail() {
        MainThreadHandler.post((Runnable) NotifyFailRunnableA.INSTANCE);
    }
}
