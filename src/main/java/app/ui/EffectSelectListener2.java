/*
 * Publishes each changed effect on the owning panel's DataChannel under OnLiveEffectSelectedEvent
 * after logging it; a panel without a channel only logs.
 */
package app.ui;

import com.bytedance.android.live.effect.OnLiveEffectSelectedEvent;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class EffectSelectListener2 implements EffectChangeListener2 {

    public final BeautyEffectPanel owner;

    public EffectSelectListener2(BeautyEffectPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void onEffectChanged(LiveEffect effect) {
        // String.valueOf turns a null effect into "null", so logging never fails on it.
        String str = String.valueOf(effect);
        ComposerTrace.log(str);
        DataChannel dataChannel = this.owner.dataChannel;
        if (dataChannel != null) {
            dataChannel.put(OnLiveEffectSelectedEvent.class, effect);
        }
    }
}
