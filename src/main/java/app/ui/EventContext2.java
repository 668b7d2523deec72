/*
 * Immutable event type plus untyped payload, for example VideoItemParams on bind and Boolean on
 * select.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedAssem;

public final class EventContext2<ASSEM extends ReusedAssem<? extends PagingMarker>> {
    public final EventType9 type;
    public final Object data;

    public EventContext2(EventType9 type, Object data) {
        this.type = type;
        this.data = data;
    }
}
