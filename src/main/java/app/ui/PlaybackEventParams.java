/*
 * Defines a shared instance and the same five component keys as ComponentEventParams, plus a
 * pause_reason key, all built once when the class loads.
 */
package app.ui;

// Parameter keys for component events, with a pause reason
public final class PlaybackEventParams extends BaseParamKeys {
    public static final PlaybackEventParams instance = new PlaybackEventParams();

    public static final ParamKey failReason;
    public static final ParamKey duration;
    public static final ParamKey componentType;
    public static final ParamKey componentIdKey;
    public static final ParamKey templateIdKey;
    public static final ParamKey pauseReasonKey;

    static {
        // fail_reason and component_type come from createKey; duration, the two id keys and
        // pause_reason come from createOptionalKey.
        failReason = AdLogKeyFactory.createKey("fail_reason", null);
        duration = AdLogKeyFactory.createOptionalKey("duration", null);
        componentType = AdLogKeyFactory.createKey("component_type", null);
        componentIdKey = AdLogKeyFactory.createOptionalKey("component_id", null);
        templateIdKey = AdLogKeyFactory.createOptionalKey("template_id", null);
        pauseReasonKey = AdLogKeyFactory.createOptionalKey("pause_reason", null);
    }
}
