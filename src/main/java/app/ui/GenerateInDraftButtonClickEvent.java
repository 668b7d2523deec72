/*
 * Defines the "ttcrt_generate_in_draft_button_click" event from the common and creation groups
 * plus the server task id.
 */
package app.ui;

import kotlin.jvm.internal.SpreadBuilder;

public final class GenerateInDraftButtonClickEvent extends AicreationEvent {
    public static final GenerateInDraftButtonClickEvent INSTANCE = new GenerateInDraftButtonClickEvent();

    public GenerateInDraftButtonClickEvent() {
        super("ttcrt_generate_in_draft_button_click", params());
    }

    /**
     * Joins commonParams, createParams and one ServerTaskIdParam, giving 24 + 9 + 1 = 34 specs in
     * an EventParamSpec array.
     */
    private static EventParamSpec<?>[] params() {
        SpreadBuilder params = new SpreadBuilder(3);
        params.addSpread(AicreationEvent.commonParams);
        params.addSpread(AicreationEvent.createParams);
        params.add(ServerTaskIdParam.INSTANCE);
        return (EventParamSpec[]) params.toArray(new EventParamSpec[params.size()]);
    }
}
