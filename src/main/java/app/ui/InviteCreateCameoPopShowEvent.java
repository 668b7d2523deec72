/*
 * Defines the "ttcrt_invite_create_cameo_pop_show" event from the common group followed by the
 * four actor specs.
 */
package app.ui;

import kotlin.jvm.internal.SpreadBuilder;

public final class InviteCreateCameoPopShowEvent extends AicreationEvent {
    public static final InviteCreateCameoPopShowEvent INSTANCE = new InviteCreateCameoPopShowEvent();

    public InviteCreateCameoPopShowEvent() {
        super("ttcrt_invite_create_cameo_pop_show", params());
    }

    /**
     * Joins commonParams (24) and actorParams (4), giving 28 specs; the 2 passed to SpreadBuilder
     * counts the two spread parts.
     */
    private static EventParamSpec<?>[] params() {
        SpreadBuilder params = new SpreadBuilder(2);
        params.addSpread(AicreationEvent.commonParams);
        params.addSpread(AicreationEvent.actorParams);
        return (EventParamSpec[]) params.toArray(new EventParamSpec[params.size()]);
    }
}
