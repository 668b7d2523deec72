/*
 * Page event fixed to the End state, keeping its type and origin load type.
 */
package app.ui;

import com.bytedance.ies.powerlist.page.PowerPageState;

public final class PowerPageEndEvent extends PowerPageEvent {
    public PowerPageEndEvent(LoadType type, LoadType origin) {
        super(type, (origin), PowerPageState.End);
    }
}
