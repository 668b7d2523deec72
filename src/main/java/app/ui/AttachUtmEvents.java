/*
 * Builds one event definition once, at class load, under the category ad_wap_stat and the event
 * name iab_attach_utm. Its parameter list is the DEFAULT key set from BroadcastLogKeyHolder passed
 * to combine together with all thirty-six keys of AttachUtmKeys, in their declaration order.
 */
package app.ui;

public final class AttachUtmEvents {
    /**
     * Assigned once in the static block and not changed afterwards, so every caller reads the same
     * instance.
     */
    public static final EventDefinition2 attachUtmEvent;

    static {
        EventDefinition2 event;
        // Reading the AttachUtmKeys fields here first runs that class's initialization, so the
        // keys already exist when the array is built. A key added to AttachUtmKeys must also be
        // appended to this array to become part of this definition.
        event = BroadcastLogKey.create("ad_wap_stat", "iab_attach_utm", null, new EventParam5[]{BroadcastLogKeyHolder.DEFAULT.combine(new EventParam5[]{AttachUtmKeys.IS_ATTACH_UTM, AttachUtmKeys.ATTACH_UTM_FAIL_REASON, AttachUtmKeys.IAB_TYPE, AttachUtmKeys.SHEET_RATIO, AttachUtmKeys.CHANNEL_NAME, AttachUtmKeys.CHARGE_TYPE, AttachUtmKeys.IS_BACKGROUND, AttachUtmKeys.SESSION_INFO, AttachUtmKeys.PRELOAD_STATUS, AttachUtmKeys.LANDING_PAGE_STYLE, AttachUtmKeys.BROWSER_TYPE, AttachUtmKeys.JUMP_TYPE, AttachUtmKeys.SESSION_ID, AttachUtmKeys.IX_TO_EXTERNAL_URL, AttachUtmKeys.PAGE_SOURCE, AttachUtmKeys.SYSTEM_START_TIMESTAMP, AttachUtmKeys.LP_REFER, AttachUtmKeys.JUMP_TIMES, AttachUtmKeys.REQ_ID, AttachUtmKeys.PACK_CONTENT_TYPE, AttachUtmKeys.LOADING_STATUS, AttachUtmKeys.CAMERA_STATUS, AttachUtmKeys.IS_WEB_URL, AttachUtmKeys.CURRENT_URL, AttachUtmKeys.WEB_URL, AttachUtmKeys.FIRST_PAGE, AttachUtmKeys.VALUE, AttachUtmKeys.SYSTEM_ORIGIN, AttachUtmKeys.RENDER_TYPE, AttachUtmKeys.PAGE_COUNT, AttachUtmKeys.DEVICE_SCORE_LEVEL, AttachUtmKeys.PAGE_VISIBLE_STATUS, AttachUtmKeys.IS_LAND_PAGE_REDIRECT, AttachUtmKeys.IS_PSEUDO_AD, AttachUtmKeys.EXTRA, AttachUtmKeys.JUMP_URL})});
        attachUtmEvent = event;
    }
}
