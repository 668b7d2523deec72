/*
 * Condition that holds when at least minCount players, fixed at 1, are not AUDIENCE and have
 * status READY.
 */
package app.ui;

import java.util.Collection;
import java.util.Iterator;

public final class MinimumGuestCondition implements StateCondition {
    public final int minCount = 1;

    @Override
    public boolean matches(GameSnapshot state) {
        // A non-positive threshold is met by any snapshot, including one with no players.
        if (this.minCount <= 0) {
            return true;
        }
        Collection<PlayerSnapshot2> values = state.players.values();
        int i = 0;
        if (!(values instanceof Collection) || !values.isEmpty()) {
            Iterator<PlayerSnapshot2> it = values.iterator();
            while (it.hasNext()) {
                PlayerSnapshot2 player = it.next();
                // Only non-audience READY players are counted. If the incremented count wraps
                // negative, ListUtils16.throwIndexOverflow is called.
                if (player.role != InteractRole.AUDIENCE && player.status == PlayerStatus.READY && (i = i + 1) < 0) {
                    ListUtils16.throwIndexOverflow();
                }
            }
        }
        return i >= this.minCount;
    }
}
