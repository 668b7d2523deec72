/*
 * Defines the "ttcrt_actors_list_show" event from the common group followed by the actor group.
 */
package app.ui;

import kotlin.jvm.internal.SpreadBuilder;

public final class ActorsListShowEvent extends AicreationEvent {
    public static final ActorsListShowEvent INSTANCE = new ActorsListShowEvent();

    public ActorsListShowEvent() {
        super("ttcrt_actors_list_show", params());
    }

    /**
     * Joins commonParams and then actorParams, giving 24 + 4 = 28 specs; the builder's 2 counts
     * the two parts.
     */
    private static EventParamSpec<?>[] params() {
        SpreadBuilder params = new SpreadBuilder(2);
        params.addSpread(AicreationEvent.commonParams);
        params.addSpread(AicreationEvent.actorParams);
        return (EventParamSpec[]) params.toArray(new EventParamSpec[params.size()]);
    }
}
