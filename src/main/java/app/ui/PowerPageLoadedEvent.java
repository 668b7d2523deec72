/*
 * Page event fixed to the Loaded state, keeping its type and origin load type.
 */
package app.ui;

import com.bytedance.ies.powerlist.page.PowerPageState;

public final class PowerPageLoadedEvent extends PowerPageEvent {
    public PowerPageLoadedEvent(LoadType type, LoadType origin) {
        super(type, (origin), PowerPageState.Loaded);
    }
}
