/*
 * Defines the "ttcrt_actors_list_click" event, whose spec list is the common group followed by the
 * actor group.
 */
package app.ui;

import kotlin.jvm.internal.SpreadBuilder;

public final class ActorsListClickEvent extends AicreationEvent {
    public static final ActorsListClickEvent INSTANCE = new ActorsListClickEvent();

    public ActorsListClickEvent() {
        super("ttcrt_actors_list_click", params());
    }

    /**
     * Joins commonParams (24) and actorParams (4) in that order, giving 28 specs in a new
     * EventParamSpec array.
     */
    private static EventParamSpec<?>[] params() {
        SpreadBuilder params = new SpreadBuilder(2);
        params.addSpread(AicreationEvent.commonParams);
        params.addSpread(AicreationEvent.actorParams);
        return (EventParamSpec[]) params.toArray(new EventParamSpec[params.size()]);
    }
}
