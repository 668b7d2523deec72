/*
 * Declares the 40 parameter keys of the "result_ad" auto_play event, each a public constant built
 * through ParamFactory from its string name with a null second argument. All keys are created
 * together when ResultAdEvent first reads one of them. The declaration order here matches the
 * order in which ResultAdEvent places the keys in its array.
 */
package app.ui;

public final class ResultAdParamKeys extends BaseEventParams {
    /**
     * Built first at class load. Unlike playerVolume in DrawAdParamKeys2, no key in this class is
     * passed INSTANCE, so nothing here depends on its position.
     */
    public static final ResultAdParamKeys INSTANCE = new ResultAdParamKeys();
    public static final NamedTransform trackFromOnlineInAms = ParamFactory.createParam("track_from_online_in_ams", null);
    /**
     * One of 16 keys here built with createFlagParam; the other 24 use createParam. Every name
     * also present in DrawAdParamKeys2, this one included, is built by the same factory there.
     */
    public static final NamedTransform isCurrentDup = ParamFactory.createFlagParam("is_current_dup", null);
    public static final NamedTransform isMissingPre = ParamFactory.createFlagParam("is_missing_pre", null);
    public static final NamedTransform isOrderError = ParamFactory.createFlagParam("is_order_error", null);
    public static final NamedTransform willDrop = ParamFactory.createFlagParam("will_drop", null);
    public static final NamedTransform shouldDrop = ParamFactory.createFlagParam("should_drop", null);
    public static final NamedTransform referBits = ParamFactory.createParam("refer_bits", null);
    public static final NamedTransform orderBits = ParamFactory.createParam("order_bits", null);
    public static final NamedTransform isConsistencyBroken = ParamFactory.createFlagParam("is_consistency_broken", null);
    public static final NamedTransform appMeasurement = ParamFactory.createParam("app_measurement", null);
    public static final NamedTransform appMeasurementExt = ParamFactory.createParam("app_measurement_ext", null);
    public static final NamedTransform appMeasurementExposureTrace = ParamFactory.createParam("app_measurement_exposure_trace", null);
    public static final NamedTransform trackFromAms = ParamFactory.createParam("track_from_ams", null);
    public static final NamedTransform trackFromAmsNotDrop = ParamFactory.createParam("track_from_ams_not_drop", null);
    public static final NamedTransform awemeUpdated = ParamFactory.createParam("aweme_updated", null);
    public static final NamedTransform roomId = ParamFactory.createParam("room_id", null);
    /**
     * Like preciseAds, isUnmute, isImage and isCi further down, this key has no counterpart in
     * DrawAdParamKeys2, so of the two events only result_ad lists it.
     */
    public static final NamedTransform isDirectLive = ParamFactory.createParam("is_direct_live", null);
    public static final NamedTransform amsUniqueId = ParamFactory.createParam("ams_unique_id", null);
    public static final NamedTransform chargeType = ParamFactory.createFlagParam("charge_type", null);
    public static final NamedTransform userSession = ParamFactory.createParam("user_session", null);
    public static final NamedTransform anchorId = ParamFactory.createParam("anchor_id", null);
    public static final NamedTransform sessionInfo = ParamFactory.createParam("session_info", null);
    public static final NamedTransform trackIsMainThread = ParamFactory.createParam("track_is_main_thread", null);
    public static final NamedTransform systemStartTimestamp = ParamFactory.createParam("system_start_timestamp", null);
    public static final NamedTransform trackElapsedRealtime = ParamFactory.createParam("track_elapsed_realtime", null);
    public static final NamedTransform trackNowTime = ParamFactory.createParam("track_now_time", null);
    public static final NamedTransform trackThreadName = ParamFactory.createParam("track_thread_name", null);
    public static final NamedTransform reqId = ParamFactory.createParam("req_id", null);
    public static final NamedTransform playOrder = ParamFactory.createFlagParam("play_order", null);
    public static final NamedTransform packContentType = ParamFactory.createParam("pack_content_type", null);
    public static final NamedTransform preciseAds = ParamFactory.createFlagParam("precise_ads", null);
    public static final NamedTransform isUnmute = ParamFactory.createFlagParam("is_unmute", null);
    public static final NamedTransform isImage = ParamFactory.createFlagParam("is_image", null);
    public static final NamedTransform value = ParamFactory.createParam("value", null);
    public static final NamedTransform systemOrigin = ParamFactory.createFlagParam("system_origin", null);
    public static final NamedTransform videoLength = ParamFactory.createFlagParam("video_length", null);
    public static final NamedTransform playerDuration = ParamFactory.createFlagParam("player_duration", null);
    public static final NamedTransform duration = ParamFactory.createFlagParam("duration", null);
    public static final NamedTransform amsAlsoReported = ParamFactory.createParam("ams_also_reported", null);
    /**
     * The last key, placed last in ResultAdEvent's array at index 39; a key added after it needs
     * its own slot there and a larger array.
     */
    public static final NamedTransform isCi = ParamFactory.createFlagParam("is_ci", null);
}
