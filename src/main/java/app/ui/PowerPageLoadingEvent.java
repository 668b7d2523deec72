/*
 * Page event fixed to the Loading state, keeping its type and origin load type.
 */
package app.ui;

import com.bytedance.ies.powerlist.page.PowerPageState;

public final class PowerPageLoadingEvent extends PowerPageEvent {
    public PowerPageLoadingEvent(LoadType type, LoadType origin) {
        super(type, (origin), PowerPageState.Loading);
    }
}
