/*
 * Declares thirty-six static event parameter keys, each pairing a wire name string with a
 * factory-built NamedTransform, plus a shared INSTANCE of this class. Keys are built by four
 * factory methods, intParam, stringParam, param and paramFor, so each key's kind is fixed where it
 * is declared. AttachUtmEvents reads every key in this same declaration order when it builds its
 * event definition.
 */
package app.ui;

public final class AttachUtmKeys extends BaseEventParams {
    /**
     * Must stay above SHEET_RATIO: static fields initialize in source order, and SHEET_RATIO
     * passes INSTANCE to paramFor, so moving this line below it would hand over null.
     */
    public static final AttachUtmKeys INSTANCE = new AttachUtmKeys();
    /**
     * Only IS_ATTACH_UTM, ATTACH_UTM_FAIL_REASON and IS_PSEUDO_AD are built with intParam.
     */
    public static final NamedTransform IS_ATTACH_UTM = ParamFactory.intParam("is_attach_utm", null);
    public static final NamedTransform ATTACH_UTM_FAIL_REASON = ParamFactory.intParam("attach_utm_fail_reason", null);
    public static final NamedTransform IAB_TYPE = ParamFactory.param("iab_type", null);
    /**
     * The only key built from this class's INSTANCE and a name, rather than from a name and a null
     * second argument.
     */
    public static final NamedTransform SHEET_RATIO = ParamFactory.paramFor(INSTANCE, "sheet_ratio");
    public static final NamedTransform CHANNEL_NAME = ParamFactory.stringParam("channel_name", null);
    public static final NamedTransform CHARGE_TYPE = ParamFactory.param("charge_type", null);
    public static final NamedTransform IS_BACKGROUND = ParamFactory.param("is_background", null);
    public static final NamedTransform SESSION_INFO = ParamFactory.stringParam("session_info", null);
    public static final NamedTransform PRELOAD_STATUS = ParamFactory.param("preload_status", null);
    public static final NamedTransform LANDING_PAGE_STYLE = ParamFactory.param("landing_page_style", null);
    public static final NamedTransform BROWSER_TYPE = ParamFactory.stringParam("browser_type", null);
    public static final NamedTransform JUMP_TYPE = ParamFactory.stringParam("jump_type", null);
    public static final NamedTransform SESSION_ID = ParamFactory.stringParam("session_id", null);
    /**
     * The wire name is ix_to_externalurl, with no underscore between external and url, unlike the
     * field name; match it exactly when reading logged data.
     */
    public static final NamedTransform IX_TO_EXTERNAL_URL = ParamFactory.param("ix_to_externalurl", null);
    public static final NamedTransform PAGE_SOURCE = ParamFactory.param("page_source", null);
    public static final NamedTransform SYSTEM_START_TIMESTAMP = ParamFactory.stringParam("system_start_timestamp", null);
    public static final NamedTransform LP_REFER = ParamFactory.stringParam("lp_refer", null);
    public static final NamedTransform JUMP_TIMES = ParamFactory.param("jump_times", null);
    public static final NamedTransform REQ_ID = ParamFactory.stringParam("req_id", null);
    public static final NamedTransform PACK_CONTENT_TYPE = ParamFactory.stringParam("pack_content_type", null);
    public static final NamedTransform LOADING_STATUS = ParamFactory.param("loading_status", null);
    public static final NamedTransform CAMERA_STATUS = ParamFactory.param("camera_status", null);
    public static final NamedTransform IS_WEB_URL = ParamFactory.param("is_web_url", null);
    public static final NamedTransform CURRENT_URL = ParamFactory.stringParam("current_url", null);
    public static final NamedTransform WEB_URL = ParamFactory.stringParam("web_url", null);
    public static final NamedTransform FIRST_PAGE = ParamFactory.param("first_page", null);
    public static final NamedTransform VALUE = ParamFactory.stringParam("value", null);
    public static final NamedTransform SYSTEM_ORIGIN = ParamFactory.param("system_origin", null);
    public static final NamedTransform RENDER_TYPE = ParamFactory.stringParam("render_type", null);
    public static final NamedTransform PAGE_COUNT = ParamFactory.param("page_count", null);
    public static final NamedTransform DEVICE_SCORE_LEVEL = ParamFactory.param("device_score_level", null);
    public static final NamedTransform PAGE_VISIBLE_STATUS = ParamFactory.param("page_visible_status", null);
    public static final NamedTransform IS_LAND_PAGE_REDIRECT = ParamFactory.param("is_land_page_redirect", null);
    public static final NamedTransform IS_PSEUDO_AD = ParamFactory.intParam("is_pseudo_ad", null);
    public static final NamedTransform EXTRA = ParamFactory.stringParam("extra", null);
    /**
     * Last key declared; AttachUtmEvents also lists it last, so both orders stay identical.
     */
    public static final NamedTransform JUMP_URL = ParamFactory.stringParam("jump_url", null);
}
