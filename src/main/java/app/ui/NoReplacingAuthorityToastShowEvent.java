/*
 * Defines the "ttcrt_no_replacing_authority_toast_show" event from the common group followed by
 * the actor group.
 */
package app.ui;

import kotlin.jvm.internal.SpreadBuilder;

public final class NoReplacingAuthorityToastShowEvent extends AicreationEvent {
    public static final NoReplacingAuthorityToastShowEvent INSTANCE = new NoReplacingAuthorityToastShowEvent();

    public NoReplacingAuthorityToastShowEvent() {
        super("ttcrt_no_replacing_authority_toast_show", params());
    }

    /**
     * Joins commonParams and then actorParams, giving 24 + 4 = 28 specs; the cast suits the super
     * constructor's parameter type.
     */
    private static EventParamSpec<?>[] params() {
        SpreadBuilder params = new SpreadBuilder(2);
        params.addSpread(AicreationEvent.commonParams);
        params.addSpread(AicreationEvent.actorParams);
        return (EventParamSpec[]) params.toArray(new EventParamSpec[params.size()]);
    }
}
