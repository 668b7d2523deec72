/*
 * Zero-argument function that turns survey answer details into a fresh parameter map on each
 * invoke. It writes group_id, enter_from, enter_method, source_page, content, has_self_input,
 * survey_id and user_input through EventParamsBuilder, in that order.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class HomepageHotSurveyParams extends Lambda implements Function0 {
    public final String $content;
    public final String $enterMethod;
    public final String $groupId;
    public final boolean $hasSelfInput;
    public final String $surveyId;
    public final String $userInput;
    /**
     * Fixed to homepage_hot rather than taken from the constructor, so every map built here
     * carries that enter_from.
     */
    public final String enterFrom = "homepage_hot";
    public final String sourcePage;

    /**
     * The parameter order differs from the field order, so callers must pass hasSelfInput first
     * and sourcePage fourth.
     */
    public HomepageHotSurveyParams(boolean hasSelfInput, String groupId, String enterMethod, String sourcePage, String content, String surveyId, String userInput) {
        super(0);
        this.$groupId = groupId;
        this.$enterMethod = enterMethod;
        this.sourcePage = sourcePage;
        this.$content = content;
        this.$hasSelfInput = hasSelfInput;
        this.$surveyId = surveyId;
        this.$userInput = userInput;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        EventParamsBuilder builder = new EventParamsBuilder();
        builder.putSanitized("group_id", this.$groupId);
        builder.putSanitized("enter_from", this.enterFrom);
        builder.putSanitized("enter_method", this.$enterMethod);
        builder.putSanitized("source_page", this.sourcePage);
        builder.putSanitized("content", this.$content);
        // putInt takes the value before the key, and the boolean is sent as 1 or 0.
        builder.putInt(this.$hasSelfInput ? 1 : 0, "has_self_input");
        builder.putSanitized("survey_id", this.$surveyId);
        builder.putSanitized("user_input", this.$userInput);
        return builder.params;
    }
}
