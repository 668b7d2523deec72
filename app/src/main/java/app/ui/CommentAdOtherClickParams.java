/*
 * Declares the four keys of the other-click event, each a NamedTransform from ParamFactory; only
 * component_id is bound to INSTANCE.
 */
package app.ui;

public final class CommentAdOtherClickParams extends BaseEventParams {
    /**
     * Must stay above componentId, because static fields initialise in textual order and ownedKey
     * would otherwise receive null.
     */
    public static final CommentAdOtherClickParams INSTANCE = new CommentAdOtherClickParams();
    public static final NamedTransform componentId = ParamFactory.ownedKey(INSTANCE, "component_id");
    public static final NamedTransform templateId = ParamFactory.stringKey("template_id", null);
    public static final NamedTransform componentType = ParamFactory.typedKey("component_type", null);
    public static final NamedTransform promoId = ParamFactory.nullableKey("promo_id", null);
}
