/*
 * Defines the "ttcrt_draft_save_result_toast_show" event from the common and creation groups plus
 * the server task id.
 */
package app.ui;

import kotlin.jvm.internal.SpreadBuilder;

public final class DraftSaveResultToastShowEvent extends AicreationEvent {
    public static final DraftSaveResultToastShowEvent INSTANCE = new DraftSaveResultToastShowEvent();

    public DraftSaveResultToastShowEvent() {
        super("ttcrt_draft_save_result_toast_show", params());
    }

    /**
     * The order is commonParams (24), createParams (9), then ServerTaskIdParam, giving 34 specs;
     * the builder capacity 3 counts those parts.
     */
    private static EventParamSpec<?>[] params() {
        SpreadBuilder params = new SpreadBuilder(3);
        params.addSpread(AicreationEvent.commonParams);
        params.addSpread(AicreationEvent.createParams);
        params.add(ServerTaskIdParam.INSTANCE);
        return (EventParamSpec[]) params.toArray(new EventParamSpec[params.size()]);
    }
}
