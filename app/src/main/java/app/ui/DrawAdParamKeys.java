/*
 * Declares the 44 parameter keys reported with the draw ad card event, each a NamedTransform built
 * once at class load and held in a public static field. DrawAdTemplate reads these fields in their
 * declared order and packs them into one parameter group, so the wire name of each key is fixed
 * here and nowhere else. Keys come from two factory methods, ParamFactory.createKey and
 * ParamFactory.createNamedKey, each given a null second argument. Which factory a key uses is
 * chosen per field and carried into the event definition unchanged.
 */
package app.ui;

public final class DrawAdParamKeys extends BaseEventParams {
    /**
     * Shared instance. Java runs static initializers in textual order, so this object is built
     * before any of the key fields below are assigned.
     */
    public static final DrawAdParamKeys INSTANCE = new DrawAdParamKeys();

    /**
     * Key strings are sent exactly as written, in a mix of snake_case and camelCase. Editing a
     * string changes the name the value is reported under, not just this Java field.
     */
    public static final NamedTransform TEMPLATE_ID = ParamFactory.createKey("template_id", null);
    public static final NamedTransform COMPONENT_TYPE = ParamFactory.createNamedKey("component_type", null);
    public static final NamedTransform LABEL_CONTENT = ParamFactory.createNamedKey("labelContent", null);
    public static final NamedTransform ROOM_ID = ParamFactory.createKey("room_id", null);
    public static final NamedTransform CHARGE_TYPE = ParamFactory.createKey("charge_type", null);
    public static final NamedTransform LAYOUT_ID = ParamFactory.createKey("layout_id", null);
    /**
     * "componentId" here and "component_id" in COMPONENT_ID_SNAKE are different strings, so they
     * form two separate keys and both stay in the event's list.
     */
    public static final NamedTransform COMPONENT_ID = ParamFactory.createKey("componentId", null);
    public static final NamedTransform ADDITIONAL_INFO_CONTENT = ParamFactory.createNamedKey("additionalInfoContent", null);
    public static final NamedTransform INNER_G_POS = ParamFactory.createKey("inner_g_pos", null);
    public static final NamedTransform USE_IDLE_PRELOAD = ParamFactory.createNamedKey("use_idle_preload", null);
    public static final NamedTransform TITLE = ParamFactory.createNamedKey("title", null);
    public static final NamedTransform VARIATION = ParamFactory.createNamedKey("variation", null);
    public static final NamedTransform REQ_ID = ParamFactory.createNamedKey("req_id", null);
    public static final NamedTransform IS_LYNX = ParamFactory.createKey("is_lynx", null);
    public static final NamedTransform CREATIVE_TYPE = ParamFactory.createNamedKey("creative_type", null);
    public static final NamedTransform NUMBER_OF_PRODUCT = ParamFactory.createKey("number_of_product", null);
    public static final NamedTransform LANDING_PAGE_TYPE = ParamFactory.createNamedKey("landing_page_type", null);
    public static final NamedTransform VALUE = ParamFactory.createNamedKey("value", null);
    public static final NamedTransform IDLE_PRELOAD_STATUS = ParamFactory.createNamedKey("idle_preload_status", null);
    public static final NamedTransform IS_INNER = ParamFactory.createKey("is_inner", null);
    /**
     * Counterpart of COMPONENT_TYPE: "componentType" and "component_type" differ, so the event
     * carries both spellings as distinct parameters.
     */
    public static final NamedTransform COMPONENT_TYPE_CAMEL = ParamFactory.createNamedKey("componentType", null);
    public static final NamedTransform COMPONENT_ID_SNAKE = ParamFactory.createKey("component_id", null);
    public static final NamedTransform USER_SESSION = ParamFactory.createNamedKey("user_session", null);
    public static final NamedTransform SESSION_INFO = ParamFactory.createNamedKey("session_info", null);
    public static final NamedTransform ANCHOR_ID = ParamFactory.createNamedKey("anchor_id", null);
    public static final NamedTransform IS_APPEAR_EXECUTED = ParamFactory.createNamedKey("isAppearExecuted", null);
    public static final NamedTransform IMAGE_URL = ParamFactory.createNamedKey("image_url", null);
    public static final NamedTransform DESCRIPTION_TYPE = ParamFactory.createKey("description_type", null);
    public static final NamedTransform PARTIAL_FAIL_TYPE = ParamFactory.createNamedKey("partial_fail_type", null);
    public static final NamedTransform LEAD_CARD_TYPE = ParamFactory.createNamedKey("lead_card_type", null);
    public static final NamedTransform DISCOUNT_FULL_LABEL = ParamFactory.createNamedKey("discount_full_label", null);
    public static final NamedTransform DISCOUNT_TYPE = ParamFactory.createNamedKey("discount_type", null);
    public static final NamedTransform CARD_TYPE = ParamFactory.createNamedKey("card_type", null);
    public static final NamedTransform SHOW_TYPE = ParamFactory.createNamedKey("show_type", null);
    public static final NamedTransform PACK_CONTENT_TYPE = ParamFactory.createNamedKey("pack_content_type", null);
    public static final NamedTransform STAGE = ParamFactory.createNamedKey("stage", null);
    public static final NamedTransform QUESTION_CONTENT = ParamFactory.createNamedKey("question_content", null);
    public static final NamedTransform SYSTEM_ORIGIN = ParamFactory.createKey("system_origin", null);
    public static final NamedTransform DISCOUNT_SOURCE = ParamFactory.createNamedKey("discount_source", null);
    public static final NamedTransform SYSTEM_START_TIMESTAMP = ParamFactory.createNamedKey("system_start_timestamp", null);
    public static final NamedTransform AMS_UNIQUE_ID = ParamFactory.createNamedKey("ams_unique_id", null);
    public static final NamedTransform IDFA = ParamFactory.createNamedKey("idfa", null);
    public static final NamedTransform VENDOR_ID = ParamFactory.createNamedKey("vendor_id", null);
    /**
     * Last of the 44 keys; DrawAdTemplate stores it at index 43. Adding a key here also needs a
     * larger array and a new slot there.
     */
    public static final NamedTransform LAYOUT_TYPE = ParamFactory.createNamedKey("layout_type", null);
}
