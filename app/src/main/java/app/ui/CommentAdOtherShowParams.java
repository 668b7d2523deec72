/*
 * Declares the five keys of the other-show event as ParamFactory NamedTransforms; these repeat the
 * other-click keys and add the aibot_enabled flag key.
 */
package app.ui;

public final class CommentAdOtherShowParams extends BaseEventParams {
    /**
     * Declared first because componentId passes INSTANCE to ownedKey, and static fields initialise
     * from top to bottom.
     */
    public static final CommentAdOtherShowParams INSTANCE = new CommentAdOtherShowParams();
    public static final NamedTransform componentId = ParamFactory.ownedKey(INSTANCE, "component_id");
    public static final NamedTransform templateId = ParamFactory.stringKey("template_id", null);
    public static final NamedTransform componentType = ParamFactory.typedKey("component_type", null);
    public static final NamedTransform promoId = ParamFactory.nullableKey("promo_id", null);
    public static final NamedTransform aibotEnabled = ParamFactory.flagKey("aibot_enabled", null);
}
