/*
 * Defines the question-hints othershow log event from the strings draw_ad, othershow and
 * ai_agent_question_hints. Its one trigger covers eight QuestionHintsKeys, among them full_display
 * and is_fallback.
 */
package app.ui;

public final class QuestionHintsOtherShowEvent extends EventDefinition {
    /**
     * Built once, when the class initializes.
     */
    public static final AdLogType EVENT;

    static {
        // This instance is used only to call createTrigger.
        QuestionHintsOtherShowEvent questionHintsOtherShowEvent = new QuestionHintsOtherShowEvent();
        EventTrigger[] provideParams = new EventTrigger[1];
        EventTrigger[] keys = new EventTrigger[8];
        keys[0] = QuestionHintsKeys.fullDisplayKey;
        keys[1] = QuestionHintsKeys.questionsKey;
        keys[2] = QuestionHintsKeys.layoutTypeKey;
        keys[3] = QuestionHintsKeys.componentIdKey;
        keys[4] = QuestionHintsKeys.productIdKey;
        keys[5] = QuestionHintsKeys.templateIdKey;
        keys[6] = QuestionHintsKeys.componentTypeKey;
        keys[7] = QuestionHintsKeys.isFallbackKey;
        provideParams[0] = questionHintsOtherShowEvent.createTrigger(keys);
        EVENT = EventDefinition.create("draw_ad", "othershow", "ai_agent_question_hints", provideParams);
    }
}
