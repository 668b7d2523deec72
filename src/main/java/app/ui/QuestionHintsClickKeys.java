/*
 * Declares the question-hints click log keys: six string keys and two long keys. AiAgentParams
 * copies five of their names as its map keys.
 */
package app.ui;

public final class QuestionHintsClickKeys extends BaseParamKeys {
    /**
     * INSTANCE is the only instance created here; the keys are static fields.
     */
    public static final QuestionHintsClickKeys INSTANCE = new QuestionHintsClickKeys();
    public static final ParamKey stcDurationKey = AdLogKeyFactory.stringKey("stc_duration", null);
    public static final ParamKey productIdKey = AdLogKeyFactory.stringKey("product_id", null);
    public static final ParamKey questionContentKey = AdLogKeyFactory.stringKey("question_content", null);
    public static final ParamKey layoutTypeKey = AdLogKeyFactory.stringKey("layout_type", null);
    public static final ParamKey questionsKey = AdLogKeyFactory.stringKey("questions", null);
    public static final ParamKey templateIdKey = AdLogKeyFactory.longKey("template_id", null);
    public static final ParamKey componentTypeKey = AdLogKeyFactory.stringKey("component_type", null);
    public static final ParamKey componentIdKey = AdLogKeyFactory.longKey("component_id", null);
}
