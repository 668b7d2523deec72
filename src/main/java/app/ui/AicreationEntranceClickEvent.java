/*
 * Defines the "ttcrt_aicreation_entrance_click" event, whose specs are the common group followed
 * by the author, follow-status and group-id trio.
 */
package app.ui;

import kotlin.jvm.internal.SpreadBuilder;

public final class AicreationEntranceClickEvent extends AicreationEvent {
    public static final AicreationEntranceClickEvent INSTANCE = new AicreationEntranceClickEvent();

    public AicreationEntranceClickEvent() {
        super("ttcrt_aicreation_entrance_click", params());
    }

    /**
     * Joins commonParams (24) with groupParams (3), giving 27 specs; toArray fills an array sized
     * exactly to that total.
     */
    private static EventParamSpec<?>[] params() {
        SpreadBuilder params = new SpreadBuilder(2);
        params.addSpread(AicreationEvent.commonParams);
        params.addSpread(AicreationEvent.groupParams);
        return (EventParamSpec[]) params.toArray(new EventParamSpec[params.size()]);
    }
}
