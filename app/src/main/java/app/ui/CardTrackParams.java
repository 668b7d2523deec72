/*
 * Holds one shared instance plus a set of static descriptors for card-tracking parameters, each
 * built once by ParamFactory from its key string when the class is first initialized. Most come
 * from intParam or stringParam with the key first and null second. click_position_x alone comes
 * from doubleParam, which receives this class's own INSTANCE, so the order of the static fields is
 * part of what keeps the class working.
 */
package app.ui;

final public class CardTrackParams extends BaseEventParams {
    /**
     * Declared above every descriptor because Java runs static initializers top to bottom. The
     * doubleParam call for clickPositionX reads this field, and if it were moved below that call
     * it would receive null.
     */
    public static final CardTrackParams INSTANCE = new CardTrackParams();

    public static final NamedTransform templateId = ParamFactory.intParam("template_id", null);
    public static final NamedTransform componentId = ParamFactory.intParam("component_id", null);
    public static final NamedTransform sessionInfo = ParamFactory.stringParam("session_info", null);
    public static final NamedTransform imageUrl = ParamFactory.stringParam("image_url", null);
    /**
     * Its key string is camelCase, unlike the snake_case strings around it, and is handed to
     * ParamFactory exactly as written.
     */
    public static final NamedTransform linkProductId = ParamFactory.intParam("linkProductId", null);
    public static final NamedTransform cardType = ParamFactory.stringParam("card_type", null);
    public static final NamedTransform trackNowTime = ParamFactory.stringParam("track_now_time", null);
    public static final NamedTransform trackElapsedRealtime = ParamFactory.stringParam("track_elapsed_realtime", null);
    public static final NamedTransform platform = ParamFactory.stringParam("platform", null);
    public static final NamedTransform trackThreadName = ParamFactory.stringParam("track_thread_name", null);
    public static final NamedTransform reqId = ParamFactory.stringParam("req_id", null);
    public static final NamedTransform componentType = ParamFactory.stringParam("component_type", null);
    public static final NamedTransform showType = ParamFactory.stringParam("show_type", null);

    public static final NamedTransform isLynx = ParamFactory.intParam("is_lynx", null);
    /**
     * Arguments here are owner first and key second, the reverse of intParam and stringParam,
     * which take the key first.
     */
    public static final NamedTransform clickPositionX = ParamFactory.doubleParam(INSTANCE,"click_position_x");
    public static final NamedTransform clickPositionY = ParamFactory.intParam("click_position_y", null);
    public static final NamedTransform cardRect = ParamFactory.stringParam("card_rect", null);
    public static final NamedTransform productId = ParamFactory.stringParam("product_id", null);
    public static final NamedTransform abParams = ParamFactory.stringParam("ab_params", null);
    public static final NamedTransform value = ParamFactory.stringParam("value", null);
    public static final NamedTransform systemStartTimestamp = ParamFactory.stringParam("system_start_timestamp", null);

    public static final NamedTransform amsUniqueId = ParamFactory.stringParam("ams_unique_id", null);
    public static final NamedTransform idfa = ParamFactory.stringParam("idfa", null);
    public static final NamedTransform vendorId = ParamFactory.stringParam("vendor_id", null);
}
