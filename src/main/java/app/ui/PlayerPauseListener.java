/*
 * Reacts to enabled-flag changes on a visual search container component. Enabling clears its tag
 * state. Disabling clears its paused state only when a player ability and player manager exist and
 * the player reports paused.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.entry.visualsearch.ui.SearchVisualSearchContainerComponent;
import com.ss.android.ugc.feed.platform.panel.player.IPlayerComponentAbility;

/**
 * EnabledListener that updates the component's tag state when enabled,
 * and its paused state when disabled while the player is paused.
 */
public final class PlayerPauseListener implements EnabledListener {

    public final SearchVisualSearchContainerComponent liveData;

    public PlayerPauseListener(SearchVisualSearchContainerComponent component) {
        this.liveData = component;
    }

    @Override
    public final void onEnabledChanged(boolean enabled) {
        SearchVisualSearchContainerComponent component = this.liveData;
        if (enabled) {
            component.updateTagState(false);
            // Returning here limits the player check below to the disabled case.
            return;
        }
        IPlayerComponentAbility ability =
                liveData.getPlayerAbility();
        // A missing ability or player manager, or a player that is not paused, leaves the
        // component unchanged.
        if (ability != null) {
            PlaybackInfo2 player = ability.getPlayerManager();
            if (player != null && player.isPaused()) {
                component.updatePausedState(false, false);
            }
        }
    }
}
