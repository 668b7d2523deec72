/*
 * Declares the parameter keys of the "draw_ad" play event, one public constant per reported field,
 * each created through ParamFactory from its string name. All 44 keys and the INSTANCE singleton
 * are built together the first time the class initialises, which DrawAdEvent triggers by reading
 * them. Keys come from one of three factory calls: createParam, createFlagParam, or, for
 * playerVolume alone, createParamFor with INSTANCE.
 */
package app.ui;

public final class DrawAdParamKeys2 extends BaseEventParams {
    /**
     * Must stay above playerVolume. Static fields initialise in source order, so INSTANCE is
     * already non-null when playerVolume passes it to createParamFor; declared after that field,
     * it would still be null at that point.
     */
    public static final DrawAdParamKeys2 INSTANCE = new DrawAdParamKeys2();
    /**
     * The string argument, not the Java field name, is the key's name: isRoi2Hybrid carries
     * "is_roi2_hybrid". The second argument is null for every key here built with createParam or
     * createFlagParam.
     */
    public static final NamedTransform isRoi2Hybrid = ParamFactory.createParam("is_roi2_hybrid", null);
    public static final NamedTransform roomId = ParamFactory.createParam("room_id", null);
    /**
     * One of 16 keys in this class built with createFlagParam instead of createParam. Each name
     * this class shares with ResultAdParamKeys, such as "charge_type" or "duration", is built by
     * the same factory in both classes.
     */
    public static final NamedTransform chargeType = ParamFactory.createFlagParam("charge_type", null);
    public static final NamedTransform appMeasurement = ParamFactory.createParam("app_measurement", null);
    public static final NamedTransform lostEvents = ParamFactory.createParam("lost_events", null);
    public static final NamedTransform innerGPos = ParamFactory.createFlagParam("inner_g_pos", null);
    public static final NamedTransform trackIsMainThread = ParamFactory.createParam("track_is_main_thread", null);
    public static final NamedTransform awemeUpdated = ParamFactory.createParam("aweme_updated", null);
    public static final NamedTransform trackElapsedRealtime = ParamFactory.createParam("track_elapsed_realtime", null);
    public static final NamedTransform trackNowTime = ParamFactory.createParam("track_now_time", null);
    public static final NamedTransform duration = ParamFactory.createFlagParam("duration", null);
    public static final NamedTransform reqId = ParamFactory.createParam("req_id", null);
    public static final NamedTransform playOrder = ParamFactory.createFlagParam("play_order", null);
    public static final NamedTransform isMissingPre = ParamFactory.createFlagParam("is_missing_pre", null);
    public static final NamedTransform isOrderError = ParamFactory.createFlagParam("is_order_error", null);
    public static final NamedTransform storyVideoType = ParamFactory.createParam("story_video_type", null);
    public static final NamedTransform referBits = ParamFactory.createParam("refer_bits", null);
    public static final NamedTransform trackFromAmsNotDrop = ParamFactory.createParam("track_from_ams_not_drop", null);
    public static final NamedTransform topviewType = ParamFactory.createFlagParam("topview_type", null);
    public static final NamedTransform orderBits = ParamFactory.createParam("order_bits", null);
    public static final NamedTransform value = ParamFactory.createParam("value", null);
    public static final NamedTransform isInner = ParamFactory.createFlagParam("is_inner", null);
    public static final NamedTransform isMergedTopview = ParamFactory.createFlagParam("is_merged_topview", null);
    public static final NamedTransform amsAlsoReported = ParamFactory.createParam("ams_also_reported", null);
    public static final NamedTransform amsUniqueId = ParamFactory.createParam("ams_unique_id", null);
    public static final NamedTransform userSession = ParamFactory.createParam("user_session", null);
    public static final NamedTransform trackFromAms = ParamFactory.createParam("track_from_ams", null);
    public static final NamedTransform sessionInfo = ParamFactory.createParam("session_info", null);
    public static final NamedTransform anchorId = ParamFactory.createParam("anchor_id", null);
    public static final NamedTransform appMeasurementExt = ParamFactory.createParam("app_measurement_ext", null);
    public static final NamedTransform trackFromOnlineInAms = ParamFactory.createParam("track_from_online_in_ams", null);
    public static final NamedTransform videoLength = ParamFactory.createFlagParam("video_length", null);
    public static final NamedTransform shouldDrop = ParamFactory.createFlagParam("should_drop", null);
    public static final NamedTransform systemStartTimestamp = ParamFactory.createParam("system_start_timestamp", null);
    public static final NamedTransform trackThreadName = ParamFactory.createParam("track_thread_name", null);
    public static final NamedTransform isEncrypt = ParamFactory.createParam("is_encrypt", null);
    public static final NamedTransform isConsistencyBroken = ParamFactory.createFlagParam("is_consistency_broken", null);
    public static final NamedTransform packContentType = ParamFactory.createParam("pack_content_type", null);
    public static final NamedTransform playerDuration = ParamFactory.createFlagParam("player_duration", null);
    /**
     * The only key here built with createParamFor, taking the owning INSTANCE and the name
     * "playervol" rather than a name and null. DrawAdEvent places it at index 39, and
     * ResultAdParamKeys has no counterpart.
     */
    public static final NamedTransform playerVolume = ParamFactory.createParamFor(INSTANCE, "playervol");
    public static final NamedTransform appMeasurementExposureTrace = ParamFactory.createParam("app_measurement_exposure_trace", null);
    public static final NamedTransform willDrop = ParamFactory.createFlagParam("will_drop", null);
    public static final NamedTransform systemOrigin = ParamFactory.createFlagParam("system_origin", null);
    public static final NamedTransform isCurrentDup = ParamFactory.createFlagParam("is_current_dup", null);
}
