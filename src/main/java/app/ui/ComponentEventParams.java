/*
 * Defines a shared instance and five event parameter keys, all built once when the class loads;
 * fail_reason and component_type come from createKey, and the other three from createOptionalKey.
 */
package app.ui;

// Parameter keys for component events
public final class ComponentEventParams extends BaseParamKeys {
    public static final ComponentEventParams instance = new ComponentEventParams();

    public static final ParamKey failReason;
    public static final ParamKey duration;
    public static final ParamKey componentType;
    public static final ParamKey componentIdKey;
    public static final ParamKey templateIdKey;

    static {
        failReason = AdLogKeyFactory.createKey("fail_reason", null);
        duration = AdLogKeyFactory.createOptionalKey("duration", null);
        componentType = AdLogKeyFactory.createKey("component_type", null);
        componentIdKey = AdLogKeyFactory.createOptionalKey("component_id", null);
        templateIdKey = AdLogKeyFactory.createOptionalKey("template_id", null);
    }
}
