/*
 * Defines the "ttcrt_aicreation_entrance_show" event, whose specs are the common group followed by
 * the three-spec groupParams.
 */
package app.ui;

import kotlin.jvm.internal.SpreadBuilder;

public final class AicreationEntranceShowEvent extends AicreationEvent {
    public static final AicreationEntranceShowEvent INSTANCE = new AicreationEntranceShowEvent();

    public AicreationEntranceShowEvent() {
        super("ttcrt_aicreation_entrance_show", params());
    }

    /**
     * Joins commonParams and then groupParams, giving 24 + 3 = 27 specs; changing either group
     * changes this event too.
     */
    private static EventParamSpec<?>[] params() {
        SpreadBuilder params = new SpreadBuilder(2);
        params.addSpread(AicreationEvent.commonParams);
        params.addSpread(AicreationEvent.groupParams);
        return (EventParamSpec[]) params.toArray(new EventParamSpec[params.size()]);
    }
}
