/*
 * Zero-argument lambda that builds survey event parameters and returns the builder's params.
 * enter_from is fixed to "prompt_survey", and the captured status and group id are added.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PromptSurveyParams extends Lambda implements Function0 {

    public final String enterFrom;

    public final int status;

    public final String groupId;

    @Override
    public final Object invoke() {
        EventParamsBuilder builder = new EventParamsBuilder();
        builder.putSanitized("enter_from", enterFrom);
        builder.putInt(status, "status");
        builder.putSanitized("group_id", groupId);
        return builder.params;
    }

    /**
     * Only the status and the group id come from the caller.
     */
    public PromptSurveyParams(int i, String str) {
        super(0);
        enterFrom = "prompt_survey";
        status = i;
        groupId = str;
    }
}
