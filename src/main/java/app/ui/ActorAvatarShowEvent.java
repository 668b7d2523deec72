/*
 * Defines the "ttcrt_actor_avatar_show" event, built from the common group followed by the actor
 * group.
 */
package app.ui;

import kotlin.jvm.internal.SpreadBuilder;

public final class ActorAvatarShowEvent extends AicreationEvent {
    public static final ActorAvatarShowEvent INSTANCE = new ActorAvatarShowEvent();

    public ActorAvatarShowEvent() {
        super("ttcrt_actor_avatar_show", params());
    }

    /**
     * Puts commonParams first, then actorParams, for 28 specs; the final cast matches the super
     * constructor's parameter type.
     */
    private static EventParamSpec<?>[] params() {
        SpreadBuilder params = new SpreadBuilder(2);
        params.addSpread(AicreationEvent.commonParams);
        params.addSpread(AicreationEvent.actorParams);
        return (EventParamSpec[]) params.toArray(new EventParamSpec[params.size()]);
    }
}
