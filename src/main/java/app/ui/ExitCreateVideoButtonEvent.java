/*
 * Defines the "ttcrt_exit_create_video_button" event from the common group plus a Long stay time
 * spec.
 */
package app.ui;

import kotlin.jvm.internal.SpreadBuilder;

public final class ExitCreateVideoButtonEvent extends AicreationEvent {
    public static final ExitCreateVideoButtonEvent INSTANCE = new ExitCreateVideoButtonEvent();

    public ExitCreateVideoButtonEvent() {
        super("ttcrt_exit_create_video_button", params());
    }

    /**
     * Joins commonParams with a single StayTimeParam, giving 24 + 1 = 25 specs; the builder
     * capacity 2 counts those two parts.
     */
    private static EventParamSpec<?>[] params() {
        SpreadBuilder params = new SpreadBuilder(2);
        params.addSpread(AicreationEvent.commonParams);
        params.add(StayTimeParam.INSTANCE);
        return (EventParamSpec[]) params.toArray(new EventParamSpec[params.size()]);
    }
}
