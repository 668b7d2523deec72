/*
 * Callbacks for SEI frame updates, attaching a player container with size bounds and margin,
 * player size changes, detaching, and switching to another player.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

public interface PlayerViewCallback {
    boolean onSeiUpdate(SeiFrameInfo seiFrameInfo);

    void attachPlayerContainer(FrameLayout playerContainer, int maxWidth, int maxHeight, int margin);

    void onPlayerSizeChanged(int playerWidth, int playerHeight, View canvasView);

    void detachPlayer();

    void switchPlayer(LiveViewHolder newPlayer);
}
