/*
 * Holds one process-wide mutable Pair in a static field, with no synchronization.
 */
package app.ui;

import kotlin.Pair;

public final class RoomSwitchState {
    public static Pair<Integer, Boolean> pendingSwitch;
}
