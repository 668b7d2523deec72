/*
 * Like EffectSelectListener2, except the DataChannel comes from the sub-item fragment through
 * DataChannelFragmentFinder; each changed effect is logged, then published under
 * OnLiveEffectSelectedEvent when a channel is found.
 */
package app.ui;

import com.bytedance.android.live.effect.OnLiveEffectSelectedEvent;
import com.bytedance.android.live.effect.beauty.multiguest.LiveBeautySubItemMultiGuestFragment;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class MultiGuestSubItemListener implements EffectChangeListener2 {

    public final LiveBeautySubItemMultiGuestFragment fragment;

    public MultiGuestSubItemListener(LiveBeautySubItemMultiGuestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onEffectChanged(LiveEffect effect) {
        String str = String.valueOf(effect);
        ComposerTrace.log(str);
        DataChannel dataChannel = DataChannelFragmentFinder.getDataChannel(this.fragment);
        if (dataChannel != null) {
            dataChannel.put(OnLiveEffectSelectedEvent.class, effect);
        }
    }
}
