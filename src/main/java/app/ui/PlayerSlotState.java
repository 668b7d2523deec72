/*
 * Mutable per-controller state that holds the fixed controller plus the current slot and a
 * prepared flag, which start as null and false.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.controller.PlayerController;

public final class PlayerSlotState {
    public final PlayerController controller;
    public AwemeSlot slot;
    public boolean isPrepared;

    public PlayerSlotState(PlayerController controller) {
        this.controller = controller;
    }
}
