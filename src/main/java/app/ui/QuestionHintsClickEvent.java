/*
 * Defines the question-hints click log event from the strings draw_ad, realtime_click and
 * ai_agent_question_hints. Its one trigger covers eight QuestionHintsClickKeys, including
 * question_content, which no other click event here lists.
 */
package app.ui;

public final class QuestionHintsClickEvent extends EventDefinition {
    /**
     * Built once, when the class initializes.
     */
    public static final AdLogType EVENT;

    static {
        // This instance is used only to call createTrigger.
        QuestionHintsClickEvent questionHintsClickEvent = new QuestionHintsClickEvent();
        EventTrigger[] provideParams = new EventTrigger[1];
        EventTrigger[] keys = new EventTrigger[8];
        keys[0] = QuestionHintsClickKeys.stcDurationKey;
        keys[1] = QuestionHintsClickKeys.productIdKey;
        keys[2] = QuestionHintsClickKeys.questionContentKey;
        keys[3] = QuestionHintsClickKeys.layoutTypeKey;
        keys[4] = QuestionHintsClickKeys.questionsKey;
        keys[5] = QuestionHintsClickKeys.templateIdKey;
        keys[6] = QuestionHintsClickKeys.componentTypeKey;
        keys[7] = QuestionHintsClickKeys.componentIdKey;
        provideParams[0] = questionHintsClickEvent.createTrigger(keys);
        EVENT = EventDefinition.create("draw_ad", "realtime_click", "ai_agent_question_hints", provideParams);
    }
}
