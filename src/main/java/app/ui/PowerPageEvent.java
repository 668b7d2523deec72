/*
 * Base page event holding a type, origin and page state; accepts matches equal types or any
 * Refresh, so Next accepts Next and Refresh, not Prev.
 */
package app.ui;

import com.bytedance.ies.powerlist.page.PowerPageState;

public abstract class PowerPageEvent {
    public final LoadType type;
    public final LoadType origin;
    public final PowerPageState pageState;

    public PowerPageEvent(LoadType type, LoadType origin, PowerPageState pageState) {
        this.type = type;
        this.origin = origin;
        this.pageState = pageState;
    }

    public final boolean accepts(LoadType type) {
        return (this.type == type) || (type == LoadType.Refresh);
    }
}
