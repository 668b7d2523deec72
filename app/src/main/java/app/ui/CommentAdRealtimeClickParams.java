/*
 * Declares the five keys of the realtime-click event through ParamFactory, with the same names as
 * the other-show keys and with component_id owned by INSTANCE.
 */
package app.ui;

public final class CommentAdRealtimeClickParams extends BaseEventParams {
    /**
     * INSTANCE has to precede componentId, since static initialisers run in source order and
     * ownedKey reads it.
     */
    public static final CommentAdRealtimeClickParams INSTANCE = new CommentAdRealtimeClickParams();
    public static final NamedTransform componentId = ParamFactory.ownedKey(INSTANCE, "component_id");
    public static final NamedTransform templateId = ParamFactory.stringKey("template_id", null);
    public static final NamedTransform componentType = ParamFactory.typedKey("component_type", null);
    public static final NamedTransform promoId = ParamFactory.nullableKey("promo_id", null);
    public static final NamedTransform aibotEnabled = ParamFactory.flagKey("aibot_enabled", null);
}
