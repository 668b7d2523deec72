/*
 * Defines the "ttcrt_create_button_result" event, the one event that also carries the result group
 * from videoParams.
 */
package app.ui;

import kotlin.jvm.internal.SpreadBuilder;

public final class CreateButtonResultEvent extends AicreationEvent {
    public static final CreateButtonResultEvent INSTANCE = new CreateButtonResultEvent();

    public CreateButtonResultEvent() {
        super("ttcrt_create_button_result", params());
    }

    /**
     * Joins three groups in order, common (24), create (9) and video (4), giving 37 specs; the 3
     * matches the three spreads.
     */
    private static EventParamSpec<?>[] params() {
        SpreadBuilder params = new SpreadBuilder(3);
        params.addSpread(AicreationEvent.commonParams);
        params.addSpread(AicreationEvent.createParams);
        params.addSpread(AicreationEvent.videoParams);
        return (EventParamSpec[]) params.toArray(new EventParamSpec[params.size()]);
    }
}
