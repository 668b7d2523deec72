/*
 * Player view provider that also reports the player's state and readiness and can pause playback.
 */
package app.ui;

import android.view.Surface;
import android.widget.FrameLayout;

public interface PlayerContainerHost extends PlayerViewProvider {
    @Override
    FrameLayout getPlayViewContainer();

    PlayerType3 getPlayerState();

    @Override
    Surface getSurface();

    boolean isPlayerReady();

    void pausePlayback();
}
