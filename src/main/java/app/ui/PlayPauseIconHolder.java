package app.ui;

import Y.ACListenerS133S0200000_34;

import android.view.View;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.feed.platform.panel.player.IPlayerComponentAbility;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * Finds the play/pause icon under the panel's root view, shows pause when the player is playing
 * and play otherwise, wires a click listener and applies the primary theme. updateIcon later
 * switches the icon from a playing flag.
 */
public final class PlayPauseIconHolder {
    public final TuxIconView iconView;

    public PlayPauseIconHolder(final BottomPanelHolder portPlayerHolder) {
        TuxIconView view;
        View view2 = portPlayerHolder.rootView;
        int iconRes;
        if (view2 != null) {
            view = (TuxIconView) view2.findViewById(R.id.q1n);
        } else {
            view = null;
        }
        this.iconView = view;

        IPlayerComponentAbility ability = portPlayerHolder.playerAbility;
        if (view != null) {
            PlaybackInfo2 playerManager;
            // A missing ability, a missing player manager or a stopped player all lead to the play
            // icon.
            if(ability != null && (playerManager = ability.getPlayerManager()) != null && playerManager.isPlaying()) {
                iconRes = R.raw.icon_pause_fill;
            } else {
                iconRes = R.raw.icon_play_fill;
            }
            view.setIconRes(iconRes);
            ViewUtils5.setClickListener(view, new ACListenerS133S0200000_34(
                    portPlayerHolder, this, 25));
        }
        ViewBinder9.bind(view,
                (ThemeConfig2) ComponentRegistry10.primaryConfig.getValue());
    }

    /**
     * Does nothing when the icon was not found; true shows pause, false shows play.
     */
    public final void updateIcon(boolean isPlaying) {
        TuxIconView view = this.iconView;
        if (view != null) {
            view.setIconRes(isPlaying ? R.raw.icon_pause_fill : R.raw.icon_play_fill);
        }
    }
}
