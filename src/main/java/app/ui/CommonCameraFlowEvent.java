/*
 * Defines the "common_camera_flow_event" event from the common and creation groups plus the server
 * task id.
 */
package app.ui;

import kotlin.jvm.internal.SpreadBuilder;

public final class CommonCameraFlowEvent extends AicreationEvent {
    public static final CommonCameraFlowEvent INSTANCE = new CommonCameraFlowEvent();

    public CommonCameraFlowEvent() {
        super("common_camera_flow_event", params());
    }

    /**
     * The order is commonParams (24), createParams (9), then a single ServerTaskIdParam, giving 34
     * specs; the 3 counts those parts.
     */
    private static EventParamSpec<?>[] params() {
        SpreadBuilder params = new SpreadBuilder(3);
        params.addSpread(AicreationEvent.commonParams);
        params.addSpread(AicreationEvent.createParams);
        params.add(ServerTaskIdParam.INSTANCE);
        return (EventParamSpec[]) params.toArray(new EventParamSpec[params.size()]);
    }
}
