/*
 * Turns panel state transitions into provider callbacks for the effect switch fragment. A change
 * from 4 or 8 to 0 calls onPanelShown, and a change from 0 to 4 or 8 calls onPanelHidden.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.effect.MultiGuestEffectSwitchFragment;

public final class EffectPanelStateListener implements PanelStateChangeListener {

    public final MultiGuestEffectSwitchFragment fragment;

    public EffectPanelStateListener(MultiGuestEffectSwitchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPanelStateChanged(int oldState, int newState) {
        // Any other transition, such as 4 to 8 or 0 to 0, does nothing, and a null provider skips
        // the call.
        if (oldState == 4 || oldState == 8) {
            if (newState == 0) {
                EffectPanelCallback panel = this.fragment.effectProvider;
                if (panel != null) {
                    panel.onPanelShown();
                }
            }
        } else if (oldState == 0 && (newState == 4 || newState == 8)) {
            EffectPanelCallback panel = this.fragment.effectProvider;
            if (panel != null) {
                panel.onPanelHidden();
            }
        }
    }
}
