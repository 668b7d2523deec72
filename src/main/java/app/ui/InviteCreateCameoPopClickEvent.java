/*
 * Defines the "ttcrt_invite_create_cameo_pop_click" event from the common group followed by the
 * four actor specs.
 */
package app.ui;

import kotlin.jvm.internal.SpreadBuilder;

public final class InviteCreateCameoPopClickEvent extends AicreationEvent {
    public static final InviteCreateCameoPopClickEvent INSTANCE = new InviteCreateCameoPopClickEvent();

    public InviteCreateCameoPopClickEvent() {
        super("ttcrt_invite_create_cameo_pop_click", params());
    }

    /**
     * Joins commonParams and then actorParams, giving 28 specs, the same list the actor avatar and
     * list events build.
     */
    private static EventParamSpec<?>[] params() {
        SpreadBuilder params = new SpreadBuilder(2);
        params.addSpread(AicreationEvent.commonParams);
        params.addSpread(AicreationEvent.actorParams);
        return (EventParamSpec[]) params.toArray(new EventParamSpec[params.size()]);
    }
}
