/*
 * Defines the "ttcrt_create_video_fail_toast_show" event from the common and creation groups plus
 * the server task id.
 */
package app.ui;

import kotlin.jvm.internal.SpreadBuilder;

public final class CreateVideoFailToastShowEvent extends AicreationEvent {
    public static final CreateVideoFailToastShowEvent INSTANCE = new CreateVideoFailToastShowEvent();

    public CreateVideoFailToastShowEvent() {
        super("ttcrt_create_video_fail_toast_show", params());
    }

    /**
     * The order is commonParams, createParams, then ServerTaskIdParam added singly with add rather
     * than addSpread, giving 24 + 9 + 1 = 34 specs.
     */
    private static EventParamSpec<?>[] params() {
        SpreadBuilder params = new SpreadBuilder(3);
        params.addSpread(AicreationEvent.commonParams);
        params.addSpread(AicreationEvent.createParams);
        params.add(ServerTaskIdParam.INSTANCE);
        return (EventParamSpec[]) params.toArray(new EventParamSpec[params.size()]);
    }
}
