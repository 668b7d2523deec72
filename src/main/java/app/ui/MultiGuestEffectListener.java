/*
 * EffectSelectCallback for the multi-guest beauty list: a selection is logged with its index and
 * published under OnLiveEffectSelectedEvent on the DataChannel found from the fragment. Clear and
 * hide are ignored, so BeautyEffectAdapter's onClear when binding position 0 changes nothing here.
 */
package app.ui;

import com.bytedance.android.live.effect.OnLiveEffectSelectedEvent;
import com.bytedance.android.live.effect.beauty.multiguest.LiveBeautyItemMultiGuestFragment;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class MultiGuestEffectListener implements EffectSelectCallback {

    public final LiveBeautyItemMultiGuestFragment fragment;

    public MultiGuestEffectListener(LiveBeautyItemMultiGuestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onEffectSelected(int index, LiveEffect effect) {
        ComposerTrace.log(StringBuilderUtils.build(
                StringBuilderUtils.newStringBuilder().append("index: ").append(index).append(' ').append(effect)));
        // Looked up on each selection; a null result skips publishing.
        DataChannel dataChannel = DataChannelFragmentFinder.getDataChannel(fragment);
        if (dataChannel != null) {
            dataChannel.put(OnLiveEffectSelectedEvent.class, effect);
        }
    }

    @Override
    public final void onClear() {
    }

    @Override
    public final void onHide() {
    }
}
