/*
 * Declares the question-hints log keys used by the othershow event: five string keys, two long
 * keys, and one boolean key, is_fallback.
 */
package app.ui;

public final class QuestionHintsKeys extends BaseParamKeys {
    public static final QuestionHintsKeys INSTANCE = new QuestionHintsKeys();
    public static final ParamKey fullDisplayKey = AdLogKeyFactory.stringKey("full_display", null);
    public static final ParamKey questionsKey = AdLogKeyFactory.stringKey("questions", null);
    public static final ParamKey layoutTypeKey = AdLogKeyFactory.stringKey("layout_type", null);
    public static final ParamKey componentIdKey = AdLogKeyFactory.longKey("component_id", null);
    public static final ParamKey productIdKey = AdLogKeyFactory.stringKey("product_id", null);
    public static final ParamKey templateIdKey = AdLogKeyFactory.longKey("template_id", null);
    public static final ParamKey componentTypeKey = AdLogKeyFactory.stringKey("component_type", null);
    /**
     * This key receives INSTANCE. Static fields initialize in textual order, so INSTANCE must stay
     * declared above this line or a null would be passed.
     */
    public static final BoolParamKey isFallbackKey = AdLogKeyFactory.boolKey(INSTANCE, "is_fallback");
}
