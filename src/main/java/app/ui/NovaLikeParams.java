/*
 * Defines a shared instance and parameter keys for nova like events: nova_like_type, fail_reason,
 * component_type, component_id and template_id.
 */
package app.ui;

// Parameter keys for nova like events
public final class NovaLikeParams extends BaseParamKeys {
    public static final NovaLikeParams instance = new NovaLikeParams();

    /**
     * Static field initializers run in textual order, so these two keys exist before the static
     * block below builds the rest.
     */
    public static final ParamKey novaLikeType = AdLogKeyFactory.createOptionalKey("nova_like_type", null);
    public static final ParamKey failReason = AdLogKeyFactory.createKey("fail_reason", null);
    public static final ParamKey componentType;
    public static final ParamKey componentIdKey;
    public static final ParamKey templateIdKey;

    static {
        AdLogKeyFactory.createOptionalKey("duration", null);
        componentType = AdLogKeyFactory.createKey("component_type", null);
        componentIdKey = AdLogKeyFactory.createOptionalKey("component_id", null);
        templateIdKey = AdLogKeyFactory.createOptionalKey("template_id", null);
    }
}
