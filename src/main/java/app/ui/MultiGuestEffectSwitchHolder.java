/*
 * Holds one MultiGuestEffectSwitchBridge, created for the given fragment at construction and never
 * replaced afterwards.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.effect.MultiGuestEffectSwitchFragment;

public final class MultiGuestEffectSwitchHolder {
    public final MultiGuestEffectSwitchBridge bridge;

    public MultiGuestEffectSwitchHolder(MultiGuestEffectSwitchFragment multiGuestEffectSwitchFragment) {
        this.bridge = new MultiGuestEffectSwitchBridge(multiGuestEffectSwitchFragment);
    }
}
