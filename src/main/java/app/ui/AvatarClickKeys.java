/*
 * Declares the avatar click log keys: five string keys plus two long keys, template_id and
 * component_id.
 */
package app.ui;

public final class AvatarClickKeys extends BaseParamKeys {
    /**
     * INSTANCE is the only instance created here; the keys are static fields.
     */
    public static final AvatarClickKeys INSTANCE = new AvatarClickKeys();
    public static final ParamKey stcDurationKey = AdLogKeyFactory.stringKey("stc_duration", null);
    public static final ParamKey layoutTypeKey = AdLogKeyFactory.stringKey("layout_type", null);
    public static final ParamKey templateIdKey = AdLogKeyFactory.longKey("template_id", null);
    public static final ParamKey componentIdKey = AdLogKeyFactory.longKey("component_id", null);
    public static final ParamKey componentTypeKey = AdLogKeyFactory.stringKey("component_type", null);
    public static final ParamKey questionsKey = AdLogKeyFactory.stringKey("questions", null);
    public static final ParamKey productIdKey = AdLogKeyFactory.stringKey("product_id", null);
}
