/*
 * Defines the "ttcrt_create_button_click" event from the common group followed by the creation
 * group.
 */
package app.ui;

import kotlin.jvm.internal.SpreadBuilder;

public final class CreateButtonClickEvent extends AicreationEvent {
    public static final CreateButtonClickEvent INSTANCE = new CreateButtonClickEvent();

    public CreateButtonClickEvent() {
        super("ttcrt_create_button_click", params());
    }

    /**
     * Joins commonParams and then createParams, giving 24 + 9 = 33 specs, with no task id or
     * result specs.
     */
    private static EventParamSpec<?>[] params() {
        SpreadBuilder params = new SpreadBuilder(2);
        params.addSpread(AicreationEvent.commonParams);
        params.addSpread(AicreationEvent.createParams);
        return (EventParamSpec[]) params.toArray(new EventParamSpec[params.size()]);
    }
}
