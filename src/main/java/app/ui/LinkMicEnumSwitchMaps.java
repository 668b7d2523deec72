/*
 * Builds, once when the class initializes, int arrays that turn an enum constant's ordinal into a
 * small fixed case number, and also touches a second group of enums without keeping any array for
 * them. Each table is sized from its enum's values() length and gets 1, 2, 3 and so on at the
 * ordinals of the listed constants, in listing order. Only after that is it stored in its static
 * final field. Each store sits in its own try block catching NoSuchFieldError, so a constant
 * absent at run time leaves its slot at 0 and later stores still run. There are no methods, and
 * all work runs in source order inside the single static block.
 */
package app.ui;

/**
 * Ordinal lookup tables used by switch statements over the link-mic enums.
 * Each table maps an enum constant's ordinal to its 1-based case index.
 */
public final class LinkMicEnumSwitchMaps {
    /**
     * Indexed by LiveSettingType ordinal. BOOL, INTEGER, LONG, FLOAT and STRING hold 1 through 5,
     * and any other slot holds 0. The array length equals the enum's constant count at run time,
     * so every ordinal of that enum is a valid index.
     */
    public static final int[] SWITCH_MAP_LIVE_SETTING_TYPE;
    /**
     * Indexed by LiveLogLevel ordinal and filled in the order VERBOSE, INFO, DEBUG, WARN, ERROR as
     * 1 through 5. That makes DEBUG 3 and INFO 2. Slots for unlisted or missing constants stay 0.
     */
    public static final int[] SWITCH_MAP_LIVE_LOG_LEVEL;
    /**
     * Indexed by LinkMicPosIdentityType ordinal. EMPTY_SLOT, RTC_USER_ID, RTC_STREAM_ID and
     * LIVE_USER_ID hold 1 through 4, and any other slot is 0.
     */
    public static final int[] SWITCH_MAP_LINK_MIC_POS_IDENTITY_TYPE;
    /**
     * Indexed by LayoutRenderWindowState ordinal. INIT_STATE, PREPARING_STATE and LINKED_STATE
     * hold 1, 2 and 3, and any other slot is 0.
     */
    public static final int[] SWITCH_MAP_LAYOUT_RENDER_WINDOW_STATE;
    /**
     * Indexed by LinkMicAuxStreamSubscribeType ordinal. ALL, ONLY_VIDEO and ONLY_AUDIO hold 1, 2
     * and 3.
     */
    public static final int[] SWITCH_MAP_LINK_MIC_AUX_STREAM_SUBSCRIBE_TYPE;
    /**
     * Indexed by LinkMicLeaveReason ordinal. With 49 listed reasons holding 1 through 49, this is
     * the second largest table here. Any constant of that enum not named in the static block reads
     * 0.
     */
    public static final int[] SWITCH_MAP_LINK_MIC_LEAVE_REASON;
    /**
     * Indexed by LinkMicContentType ordinal. Six listed constants hold 1 through 6, with UNDEFINED
     * at 1 rather than 0.
     */
    public static final int[] SWITCH_MAP_LINK_MIC_CONTENT_TYPE;
    /**
     * Indexed by LinkMicKickoutReason ordinal. Nine listed reasons hold 1 through 9, with UNKNOWN
     * first at 1.
     */
    public static final int[] SWITCH_MAP_LINK_MIC_KICKOUT_REASON;
    /**
     * Indexed by LinkMicOnlineUserState ordinal. UNDEFINED, NORMAL and PAUSED hold 1, 2 and 3.
     */
    public static final int[] SWITCH_MAP_LINK_MIC_ONLINE_USER_STATE;
    /**
     * Indexed by LinkMicRtcConnectionState ordinal. UNDEFINED, NORMAL and DISCONNECT hold 1, 2 and
     * 3.
     */
    public static final int[] SWITCH_MAP_LINK_MIC_RTC_CONNECTION_STATE;
    /**
     * Indexed by LinkerUserType ordinal. UNKNOWN, GUEST and HOST hold 1, 2 and 3.
     */
    public static final int[] SWITCH_MAP_LINKER_USER_TYPE;
    /**
     * Indexed by LinkMicRtcNetworkQuality ordinal. Seven listed levels, from UNDEFINED at 1 to
     * DOWN at 7, fill the table.
     */
    public static final int[] SWITCH_MAP_LINK_MIC_RTC_NETWORK_QUALITY;
    /**
     * Indexed by LinkMicSettingType ordinal, with the same five names and numbers as the
     * LiveSettingType table. It is still a separate array over a separate enum, so an ordinal from
     * one enum must never be looked up in the other's table.
     */
    public static final int[] SWITCH_MAP_LINK_MIC_SETTING_TYPE;
    /**
     * Indexed by LinkMicImType ordinal. The 25 listed message types hold 1 through 25, with
     * UNKNOWN at 1.
     */
    public static final int[] SWITCH_MAP_LINK_MIC_IM_TYPE;
    /**
     * Indexed by LinkMicImSubType ordinal. NONE and four MODERATOR constants hold 1 through 5.
     */
    public static final int[] SWITCH_MAP_LINK_MIC_IM_SUB_TYPE;
    /**
     * Indexed by LinkMicDroppedImType ordinal. UNKNOWN and four GROUP constants hold 1 through 5.
     */
    public static final int[] SWITCH_MAP_LINK_MIC_DROPPED_IM_TYPE;
    /**
     * Indexed by LinkMicImMode ordinal. IM, RECHARGE and RTS hold 1, 2 and 3.
     */
    public static final int[] SWITCH_MAP_LINK_MIC_IM_MODE;
    /**
     * Indexed by LinkMicListChangeSource ordinal. Twelve listed sources hold 1 through 12.
     */
    public static final int[] SWITCH_MAP_LINK_MIC_LIST_CHANGE_SOURCE;
    /**
     * Indexed by LinkArchType ordinal. UNKNOWN, INNER and CROSS hold 1, 2 and 3.
     */
    public static final int[] SWITCH_MAP_LINK_ARCH_TYPE;
    /**
     * Indexed by LinkerMode ordinal. UNKNOWN, INNER, CROSS and MIXED hold 1 through 4, so INNER
     * and CROSS get the same numbers as in the LinkArchType table but in their own array.
     */
    public static final int[] SWITCH_MAP_LINKER_MODE;
    /**
     * Indexed by LinkMicSdkFinishReason ordinal. Nine listed reasons hold 1 through 9.
     */
    public static final int[] SWITCH_MAP_LINK_MIC_SDK_FINISH_REASON;
    /**
     * Indexed by LinkmicUserSettingLayout ordinal, the lower-case m spelling. It is not indexed by
     * LinkMicBizUserSettingLayout, which the static block only touches. GRID is 1 and FLOATING is
     * 2.
     */
    public static final int[] SWITCH_MAP_LINKMIC_USER_SETTING_LAYOUT;
    /**
     * Indexed by LinkmicUserSettingShowAction ordinal, where CHECKED through CLOSE hold 1 through
     * 5. The similarly named LinkMicBizUserSettingShowAction, with the same five action names, has
     * no array.
     */
    public static final int[] SWITCH_MAP_LINKMIC_USER_SETTING_SHOW_ACTION;
    /**
     * Indexed by LinkMicCompensateImType ordinal. INVITE, REPLY and PERMIT hold 1, 2 and 3.
     */
    public static final int[] SWITCH_MAP_LINK_MIC_COMPENSATE_IM_TYPE;
    /**
     * Indexed by UserLinkState ordinal. IDLE, REQUEST, WAIT, CONNECTING and LINKED hold 1 through
     * 5.
     */
    public static final int[] SWITCH_MAP_USER_LINK_STATE;
    /**
     * Indexed by LinkState ordinal. CLOSE is 1, then IDLE, WAIT, CONNECTING and LINKED are 2
     * through 5. IDLE is therefore 2 here but 1 in the UserLinkState table, even though the other
     * shared names line up.
     */
    public static final int[] SWITCH_MAP_LINK_STATE;
    /**
     * Indexed by UserLinkStateEvent ordinal. The 58 listed events hold 1 through 58, the highest
     * case number anywhere in this class.
     */
    public static final int[] SWITCH_MAP_USER_LINK_STATE_EVENT;
    /**
     * Indexed by SdkLinkEvent ordinal. The 22 listed events hold 1 through 22, and there is no
     * NONE or UNKNOWN entry at 1.
     */
    public static final int[] SWITCH_MAP_SDK_LINK_EVENT;
    /**
     * Indexed by SdkLinkRtcEvent ordinal. Twelve listed events hold 1 through 12.
     */
    public static final int[] SWITCH_MAP_SDK_LINK_RTC_EVENT;
    /**
     * Indexed by UserLinkRtcEvent ordinal. Five listed events hold 1 through 5.
     */
    public static final int[] SWITCH_MAP_USER_LINK_RTC_EVENT;
    /**
     * Indexed by LinkMicRequestMethod ordinal, with GET at 1 and POST at 2. LiveRequestMethod has
     * constants of the same two suffixes but gets no array.
     */
    public static final int[] SWITCH_MAP_LINK_MIC_REQUEST_METHOD;
    /**
     * Indexed by LinkMicLogLevel ordinal. It uses the same listing order and numbers as the
     * LiveLogLevel table but is built from its own enum's ordinals.
     */
    public static final int[] SWITCH_MAP_LINK_MIC_LOG_LEVEL;
    /**
     * Indexed by LinkMicInteractAudioCodecType ordinal. HE is 1 and LC is 2.
     */
    public static final int[] SWITCH_MAP_LINK_MIC_INTERACT_AUDIO_CODEC_TYPE;
    /**
     * Indexed by LinkMicPlayMode ordinal. NORMAL, PK, FM, BIG_PARTY and MULTI_LINKER hold 1
     * through 5.
     */
    public static final int[] SWITCH_MAP_LINK_MIC_PLAY_MODE;
    /**
     * Indexed by LinkMicRenderMode ordinal. DEFAULT is 1 and SINGLE is 2.
     */
    public static final int[] SWITCH_MAP_LINK_MIC_RENDER_MODE;
    /**
     * Indexed by RtcLinkMicType ordinal. NONE, CO_HOST, MULTI_GUEST and GAME_LINK hold 1 through
     * 4.
     */
    public static final int[] SWITCH_MAP_RTC_LINK_MIC_TYPE;
    /**
     * Indexed by LinkMicTaskScene ordinal. JOIN_RTC_CHANNEL is 1 and PRE_JOIN_RTC_CHANNEL is 2.
     */
    public static final int[] SWITCH_MAP_LINK_MIC_TASK_SCENE;
    /**
     * Indexed by LinkMicTimerType ordinal. Eleven listed timers hold 1 through 11, from APPLY to
     * WAIT_CROSS_DATA.
     */
    public static final int[] SWITCH_MAP_LINK_MIC_TIMER_TYPE;
    /**
     * Indexed by LinkMicLayoutErrorCode ordinal. The 23 listed codes hold 1 through 23, with
     * NO_ERROR at 1 rather than 0.
     */
    public static final int[] SWITCH_MAP_LINK_MIC_LAYOUT_ERROR_CODE;

    // Enums without a table below are still touched so their classes and constants get resolved.
    static {
        // Sizing by values().length leaves room for every constant the enum has at run time.
        // Because ordinal() is always below that length, no store below can go out of bounds, and
        // untouched slots keep Java's default 0, which no case number here uses. Worked case: if
        // LiveSettingType were declared STRING, INTEGER, LONG, FLOAT, BOOL, the array would end as
        // [5, 2, 3, 4, 1]. BOOL would still read 1, because the number follows the constant, not
        // its position.
        int[] liveSettingTypeMap = new int[LiveSettingType.values().length];
        try {
            // Each store has its own try block, so a constant missing from the enum at run time
            // raises NoSuchFieldError for this one line only. That slot keeps 0 and filling goes
            // on with INTEGER. Wrapping all five stores in one try would instead drop every entry
            // after the first missing one.
            liveSettingTypeMap[LiveSettingType.VAR_LIVE_SETTING_TYPE_BOOL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // The literal 2 is fixed in this line and does not depend on INTEGER's ordinal. Moving
            // INTEGER within the enum changes which slot holds 2, not the number a lookup returns.
            liveSettingTypeMap[LiveSettingType.VAR_LIVE_SETTING_TYPE_INTEGER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            liveSettingTypeMap[LiveSettingType.VAR_LIVE_SETTING_TYPE_LONG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            liveSettingTypeMap[LiveSettingType.VAR_LIVE_SETTING_TYPE_FLOAT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            // STRING is the last of the five; it gets 5 even if the enum declares it elsewhere or
            // declares more constants after it.
            liveSettingTypeMap[LiveSettingType.VAR_LIVE_SETTING_TYPE_STRING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // The field is written only after all five stores have been tried. Class initialization
        // makes any other thread that uses this class wait until the whole static block finishes,
        // so no reader can see this array partly filled.
        SWITCH_MAP_LIVE_SETTING_TYPE = liveSettingTypeMap;
        // Same build for LiveLogLevel: allocate at the enum's run-time size, store 1 to 5 for the
        // listed constants, then publish.
        int[] liveLogLevelMap = new int[LiveLogLevel.values().length];
        try {
            // VERBOSE gets 1. The numbers follow this listing, so DEBUG ends at 3, above INFO at
            // 2, whatever order the enum itself uses.
            liveLogLevelMap[LiveLogLevel.VAR_LIVE_LOG_LEVEL_VERBOSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            liveLogLevelMap[LiveLogLevel.VAR_LIVE_LOG_LEVEL_INFO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            liveLogLevelMap[LiveLogLevel.VAR_LIVE_LOG_LEVEL_DEBUG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            liveLogLevelMap[LiveLogLevel.VAR_LIVE_LOG_LEVEL_WARN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            liveLogLevelMap[LiveLogLevel.VAR_LIVE_LOG_LEVEL_ERROR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // Published after its five stores, like every table in this block; the field is never
        // written again.
        SWITCH_MAP_LIVE_LOG_LEVEL = liveLogLevelMap;
        // The array from values() is thrown away. The call forces LiveRequestMethod to load and
        // initialize before its constants are referenced. If the enum class itself cannot be
        // found, the resulting error is not a NoSuchFieldError, so it escapes this block and the
        // class fails to initialize.
        LiveRequestMethod.values();
        try {
            // The ordinal() result is discarded; only the field reference matters. A missing GET
            // or POST is absorbed by the catch and changes nothing else.
            LiveRequestMethod.VAR_LIVE_REQUEST_METHOD_GET.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LiveRequestMethod.VAR_LIVE_REQUEST_METHOD_POST.ordinal();
        } catch (NoSuchFieldError e) {}
        // Four-entry table for LinkMicPosIdentityType; any constant of that enum beyond these four
        // stays 0.
        int[] posIdentityTypeMap = new int[LinkMicPosIdentityType.values().length];
        try {
            // EMPTY_SLOT takes case 1 wherever the enum declares it. Example: declared third, it
            // has ordinal 2, so slot 2 gets 1.
            posIdentityTypeMap[LinkMicPosIdentityType.VAR_LINK_MIC_POS_IDENTITY_TYPE_EMPTY_SLOT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            posIdentityTypeMap[LinkMicPosIdentityType.VAR_LINK_MIC_POS_IDENTITY_TYPE_RTC_USER_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            posIdentityTypeMap[LinkMicPosIdentityType.VAR_LINK_MIC_POS_IDENTITY_TYPE_RTC_STREAM_ID.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            // LIVE_USER_ID is the last listed entry, at 4; if it is absent at run time the table
            // still holds 1 to 3 for the others.
            posIdentityTypeMap[LinkMicPosIdentityType.VAR_LINK_MIC_POS_IDENTITY_TYPE_LIVE_USER_ID.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        SWITCH_MAP_LINK_MIC_POS_IDENTITY_TYPE = posIdentityTypeMap;
        // Three-entry table for LayoutRenderWindowState, filled INIT_STATE, PREPARING_STATE,
        // LINKED_STATE as 1, 2 and 3.
        int[] renderWindowStateMap = new int[LayoutRenderWindowState.values().length];
        try {
            renderWindowStateMap[LayoutRenderWindowState.VAR_LAYOUT_RENDER_WINDOW_STATE_INIT_STATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            renderWindowStateMap[LayoutRenderWindowState.VAR_LAYOUT_RENDER_WINDOW_STATE_PREPARING_STATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            renderWindowStateMap[LayoutRenderWindowState.VAR_LAYOUT_RENDER_WINDOW_STATE_LINKED_STATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Published before the LinkMicRechargeSource run below, which keeps no array of its own.
        SWITCH_MAP_LAYOUT_RENDER_WINDOW_STATE = renderWindowStateMap;
        // LinkMicRechargeSource is only touched. Thirteen constants are referenced and each result
        // is dropped, so no case numbers exist for this enum in this class.
        LinkMicRechargeSource.values();
        try {
            // A NoSuchFieldError here affects nothing but this line, since no array slot is at
            // stake.
            LinkMicRechargeSource.VAR_LINK_MIC_RECHARGE_SOURCE_POSITIVE.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicRechargeSource.VAR_LINK_MIC_RECHARGE_SOURCE_MESSAGE_FILTER.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicRechargeSource.VAR_LINK_MIC_RECHARGE_SOURCE_PUSH_MORE.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicRechargeSource.VAR_LINK_MIC_RECHARGE_SOURCE_PUSH_LESS.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicRechargeSource.VAR_LINK_MIC_RECHARGE_SOURCE_FORWARD_FAILED.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicRechargeSource.VAR_LINK_MIC_RECHARGE_SOURCE_JOIN_GROUP_TIMER.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicRechargeSource.VAR_LINK_MIC_RECHARGE_SOURCE_CANCEL_LINKED.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicRechargeSource.VAR_LINK_MIC_RECHARGE_SOURCE_RECHARGE_WHEN_CONNECTION.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicRechargeSource.VAR_LINK_MIC_RECHARGE_SOURCE_RECHARGE_NETWORK_RESUME.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicRechargeSource.VAR_LINK_MIC_RECHARGE_SOURCE_PERMIT_LEAVE_FILTER.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicRechargeSource.VAR_LINK_MIC_RECHARGE_SOURCE_ARCH_DATA_ERROR_INNER.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicRechargeSource.VAR_LINK_MIC_RECHARGE_SOURCE_ARCH_DATA_ERROR_CROSS.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            // Last of the thirteen touches. The only lasting effect of this run is that
            // LinkMicRechargeSource has been initialized and its referenced constants resolved.
            LinkMicRechargeSource.VAR_LINK_MIC_RECHARGE_SOURCE_WAIT_CROSS_DATA_TIMEOUT.ordinal();
        } catch (NoSuchFieldError e) {}
        // LinkMicAuxStreamSubscribeType table: ALL, ONLY_VIDEO and ONLY_AUDIO get 1, 2 and 3.
        int[] auxStreamSubscribeTypeMap = new int[LinkMicAuxStreamSubscribeType.values().length];
        try {
            auxStreamSubscribeTypeMap[LinkMicAuxStreamSubscribeType.VAR_LINK_MIC_AUX_STREAM_SUBSCRIBE_TYPE_ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            auxStreamSubscribeTypeMap[LinkMicAuxStreamSubscribeType.VAR_LINK_MIC_AUX_STREAM_SUBSCRIBE_TYPE_ONLY_VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            auxStreamSubscribeTypeMap[LinkMicAuxStreamSubscribeType.VAR_LINK_MIC_AUX_STREAM_SUBSCRIBE_TYPE_ONLY_AUDIO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Stored once all three entries have been tried; a missing one leaves a 0 where its case
        // number would be.
        SWITCH_MAP_LINK_MIC_AUX_STREAM_SUBSCRIBE_TYPE = auxStreamSubscribeTypeMap;
        // LinkMicOutsideUpdateSource is touched only: UNKNOWN, ROOM_MODEL and SEI are referenced,
        // and nothing is stored.
        LinkMicOutsideUpdateSource.values();
        try {
            LinkMicOutsideUpdateSource.VAR_LINK_MIC_OUTSIDE_UPDATE_SOURCE_UNKNOWN.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicOutsideUpdateSource.VAR_LINK_MIC_OUTSIDE_UPDATE_SOURCE_ROOM_MODEL.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicOutsideUpdateSource.VAR_LINK_MIC_OUTSIDE_UPDATE_SOURCE_SEI.ordinal();
        } catch (NoSuchFieldError e) {}
        // LinkMicBizUserSettingLayout is touched only. Its GRID and FLOATING names get numbers
        // only through the separate LinkmicUserSettingLayout table further down.
        LinkMicBizUserSettingLayout.values();
        try {
            LinkMicBizUserSettingLayout.VAR_LINK_MIC_BIZ_USER_SETTING_LAYOUT_GRID.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicBizUserSettingLayout.VAR_LINK_MIC_BIZ_USER_SETTING_LAYOUT_FLOATING.ordinal();
        } catch (NoSuchFieldError e) {}
        // LinkMicBizUserSettingShowAction is touched only. The same five action names get case
        // numbers only through LinkmicUserSettingShowAction later in this block.
        LinkMicBizUserSettingShowAction.values();
        try {
            LinkMicBizUserSettingShowAction.VAR_LINK_MIC_BIZ_USER_SETTING_SHOW_ACTION_CHECKED.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicBizUserSettingShowAction.VAR_LINK_MIC_BIZ_USER_SETTING_SHOW_ACTION_NOT_CHECKED.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicBizUserSettingShowAction.VAR_LINK_MIC_BIZ_USER_SETTING_SHOW_ACTION_HIDE.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicBizUserSettingShowAction.VAR_LINK_MIC_BIZ_USER_SETTING_SHOW_ACTION_OPEN.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicBizUserSettingShowAction.VAR_LINK_MIC_BIZ_USER_SETTING_SHOW_ACTION_CLOSE.ordinal();
        } catch (NoSuchFieldError e) {}
        // LinkMicLayoutStyle: five constants, from UNKNOWN to GRID_FIXED, are referenced and their
        // ordinals dropped.
        LinkMicLayoutStyle.values();
        try {
            LinkMicLayoutStyle.VAR_LINK_MIC_LAYOUT_STYLE_UNKNOWN.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicLayoutStyle.VAR_LINK_MIC_LAYOUT_STYLE_OVERLAPPING_FLOW.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicLayoutStyle.VAR_LINK_MIC_LAYOUT_STYLE_OVERLAPPING_FIXED.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicLayoutStyle.VAR_LINK_MIC_LAYOUT_STYLE_GRID_FLOW.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicLayoutStyle.VAR_LINK_MIC_LAYOUT_STYLE_GRID_FIXED.ordinal();
        } catch (NoSuchFieldError e) {}
        // LinkMicAnchorWindowsDisplayType: NONE, FULL_SCREEN, FIXED and FLOAT are referenced, with
        // nothing stored.
        LinkMicAnchorWindowsDisplayType.values();
        try {
            LinkMicAnchorWindowsDisplayType.VAR_LINK_MIC_ANCHOR_WINDOWS_DISPLAY_TYPE_NONE.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicAnchorWindowsDisplayType.VAR_LINK_MIC_ANCHOR_WINDOWS_DISPLAY_TYPE_FULL_SCREEN.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicAnchorWindowsDisplayType.VAR_LINK_MIC_ANCHOR_WINDOWS_DISPLAY_TYPE_FIXED.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicAnchorWindowsDisplayType.VAR_LINK_MIC_ANCHOR_WINDOWS_DISPLAY_TYPE_FLOAT.ordinal();
        } catch (NoSuchFieldError e) {}
        // LinkMicFinishChannelReason: nine constants are referenced, with nothing stored. It is a
        // different enum from LinkMicSdkFinishReason, which does get a table.
        LinkMicFinishChannelReason.values();
        try {
            LinkMicFinishChannelReason.VAR_LINK_MIC_FINISH_CHANNEL_REASON_UNKNOWN.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicFinishChannelReason.VAR_LINK_MIC_FINISH_CHANNEL_REASON_ANCHOR_TRIGGER.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicFinishChannelReason.VAR_LINK_MIC_FINISH_CHANNEL_REASON_M_SEQ_START.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicFinishChannelReason.VAR_LINK_MIC_FINISH_CHANNEL_REASON_ANCHOR_MIC_INTERRUPT.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicFinishChannelReason.VAR_LINK_MIC_FINISH_CHANNEL_REASON_CLOSE_LIVE_ROOM.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicFinishChannelReason.VAR_LINK_MIC_FINISH_CHANNEL_REASON_RESUME_LIVE_FINISH.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicFinishChannelReason.VAR_LINK_MIC_FINISH_CHANNEL_REASON_BLOCK_MESSAGE.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicFinishChannelReason.VAR_LINK_MIC_FINISH_CHANNEL_REASON_LIVE_STREAM_ERROR.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicFinishChannelReason.VAR_LINK_MIC_FINISH_CHANNEL_REASON_PUNISH_CENTER_IM.ordinal();
        } catch (NoSuchFieldError e) {}
        // LinkMicAgreeStatus: UNKNOWN, AGREE and REJECT are referenced, with nothing stored.
        LinkMicAgreeStatus.values();
        try {
            LinkMicAgreeStatus.VAR_LINK_MIC_AGREE_STATUS_UNKNOWN.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicAgreeStatus.VAR_LINK_MIC_AGREE_STATUS_AGREE.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicAgreeStatus.VAR_LINK_MIC_AGREE_STATUS_REJECT.ordinal();
        } catch (NoSuchFieldError e) {}
        // LinkMicLeaveReason table with 49 entries. A NoSuchFieldError on one of them, say
        // CAMERA_DEVICE_LOST, leaves only that slot at 0, while the numbers 1 to 37 and 39 to 49
        // still land.
        int[] leaveReasonMap = new int[LinkMicLeaveReason.values().length];
        try {
            // UNKNOWN gets 1, not 0, so a lookup that returns 0 always means a constant not listed
            // here, never UNKNOWN.
            leaveReasonMap[LinkMicLeaveReason.VAR_LINK_MIC_LEAVE_REASON_UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            leaveReasonMap[LinkMicLeaveReason.VAR_LINK_MIC_LEAVE_REASON_CLICK_QUICK_LEAVE_BTN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            leaveReasonMap[LinkMicLeaveReason.VAR_LINK_MIC_LEAVE_REASON_MANAGE_VIEW_CLICK_LEAVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            leaveReasonMap[LinkMicLeaveReason.VAR_LINK_MIC_LEAVE_REASON_LIVE_END.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            leaveReasonMap[LinkMicLeaveReason.VAR_LINK_MIC_LEAVE_REASON_FEEDBACK_V3.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            leaveReasonMap[LinkMicLeaveReason.VAR_LINK_MIC_LEAVE_REASON_ONLY_ONE_TAP_GO_LIVE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            leaveReasonMap[LinkMicLeaveReason.VAR_LINK_MIC_LEAVE_REASON_GIFT_PANEL_CLICK_LEAVE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            leaveReasonMap[LinkMicLeaveReason.VAR_LINK_MIC_LEAVE_REASON_CLEAR_ALL_STATES.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            leaveReasonMap[LinkMicLeaveReason.VAR_LINK_MIC_LEAVE_REASON_OPTIMIZE_FIRST_ENTER_IN_LIST.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            leaveReasonMap[LinkMicLeaveReason.VAR_LINK_MIC_LEAVE_REASON_MAXIMUM_GUESTS_REACHED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            leaveReasonMap[LinkMicLeaveReason.VAR_LINK_MIC_LEAVE_REASON_GUEST_PAUSE_TIMEOUT.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            leaveReasonMap[LinkMicLeaveReason.VAR_LINK_MIC_LEAVE_REASON_APP_WILL_TERMINATE.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            leaveReasonMap[LinkMicLeaveReason.VAR_LINK_MIC_LEAVE_REASON_PLAY_PIP_WINDOW.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            leaveReasonMap[LinkMicLeaveReason.VAR_LINK_MIC_LEAVE_REASON_COPYRIGHT_CLICK_BTN.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            // ONLY_ONE gets 15 while ONLY_ONE_TAP_GO_LIVE earlier gets 6. They are separate
            // constants with their own stores, and the shared prefix plays no part.
            leaveReasonMap[LinkMicLeaveReason.VAR_LINK_MIC_LEAVE_REASON_ONLY_ONE.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            leaveReasonMap[LinkMicLeaveReason.VAR_LINK_MIC_LEAVE_REASON_GUEST_RESET_LINKMIC_STATUS.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            leaveReasonMap[LinkMicLeaveReason.VAR_LINK_MIC_LEAVE_REASON_PERMIT_BG_TIMEOUT.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            leaveReasonMap[LinkMicLeaveReason.VAR_LINK_MIC_LEAVE_REASON_REPLY_FAILED.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            leaveReasonMap[LinkMicLeaveReason.VAR_LINK_MIC_LEAVE_REASON_JOIN_CHANNEL_ERROR.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            leaveReasonMap[LinkMicLeaveReason.VAR_LINK_MIC_LEAVE_REASON_PERMIT_MESSAGE_TIMEOUT.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            leaveReasonMap[LinkMicLeaveReason.VAR_LINK_MIC_LEAVE_REASON_RTC_ERROR.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            leaveReasonMap[LinkMicLeaveReason.VAR_LINK_MIC_LEAVE_REASON_ANCHOR_OFFLINE.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            leaveReasonMap[LinkMicLeaveReason.VAR_LINK_MIC_LEAVE_REASON_RTC_LOST.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            leaveReasonMap[LinkMicLeaveReason.VAR_LINK_MIC_LEAVE_REASON_APPLIED_AUDIO_PANEL_CLOSE.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            leaveReasonMap[LinkMicLeaveReason.VAR_LINK_MIC_LEAVE_REASON_INVITED_AUDIO_PANEL_CLOSE.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            leaveReasonMap[LinkMicLeaveReason.VAR_LINK_MIC_LEAVE_REASON_APPLIED_VIDEO_PANEL_CLOSE.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            leaveReasonMap[LinkMicLeaveReason.VAR_LINK_MIC_LEAVE_REASON_INVITED_VIDEO_PANEL_CLOSE.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            leaveReasonMap[LinkMicLeaveReason.VAR_LINK_MIC_LEAVE_REASON_APPLIED_AUDIO_PANEL_TIMEOUT.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            leaveReasonMap[LinkMicLeaveReason.VAR_LINK_MIC_LEAVE_REASON_INVITED_AUDIO_PANEL_TIMEOUT.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            leaveReasonMap[LinkMicLeaveReason.VAR_LINK_MIC_LEAVE_REASON_APPLIED_VIDEO_PANEL_TIMEOUT.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            leaveReasonMap[LinkMicLeaveReason.VAR_LINK_MIC_LEAVE_REASON_INVITED_VIDEO_PANEL_TIMEOUT.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            leaveReasonMap[LinkMicLeaveReason.VAR_LINK_MIC_LEAVE_REASON_REPLY_RESERVE_ACCEPT_FAILED.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            leaveReasonMap[LinkMicLeaveReason.VAR_LINK_MIC_LEAVE_REASON_LINK_MIC_TREE_CONFLICT.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            leaveReasonMap[LinkMicLeaveReason.VAR_LINK_MIC_LEAVE_REASON_FINISH_RECEIVE_LINKED.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            // FINISH_RECEIVE_LINKED_NEW is a separate constant from FINISH_RECEIVE_LINKED and gets
            // its own number, 35 against 34.
            leaveReasonMap[LinkMicLeaveReason.VAR_LINK_MIC_LEAVE_REASON_FINISH_RECEIVE_LINKED_NEW.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            leaveReasonMap[LinkMicLeaveReason.VAR_LINK_MIC_LEAVE_REASON_RTC_USER_LEAVED.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            leaveReasonMap[LinkMicLeaveReason.VAR_LINK_MIC_LEAVE_REASON_FIRST_FRAME_TIME_OUT.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            leaveReasonMap[LinkMicLeaveReason.VAR_LINK_MIC_LEAVE_REASON_CAMERA_DEVICE_LOST.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            leaveReasonMap[LinkMicLeaveReason.VAR_LINK_MIC_LEAVE_REASON_SEQUENCE_ROOM_START.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            leaveReasonMap[LinkMicLeaveReason.VAR_LINK_MIC_LEAVE_REASON_MANUALLY_DISCONNECT_FOR_PERCEPTION_CENTER.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            leaveReasonMap[LinkMicLeaveReason.VAR_LINK_MIC_LEAVE_REASON_MULTI_GUEST_RESERVATION.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            leaveReasonMap[LinkMicLeaveReason.VAR_LINK_MIC_LEAVE_REASON_LIVE_STUDIO_MULTI_SOURCE_CLOSE.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            leaveReasonMap[LinkMicLeaveReason.VAR_LINK_MIC_LEAVE_REASON_MULTI_GUEST_LAYOUT_ERROR.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            // The six LEAVE_GROUP_WITH constants take 44 through 49 in this order; the last of
            // them, COHOST_RESUME, sets the table's maximum value of 49.
            leaveReasonMap[LinkMicLeaveReason.VAR_LINK_MIC_LEAVE_REASON_LEAVE_GROUP_WITH_USER_CLICK_DISCONNECT.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            leaveReasonMap[LinkMicLeaveReason.VAR_LINK_MIC_LEAVE_REASON_LEAVE_GROUP_WITH_PERCEPTION_MESSAGE.ordinal()] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            leaveReasonMap[LinkMicLeaveReason.VAR_LINK_MIC_LEAVE_REASON_LEAVE_GROUP_WITH_MIC_ROOM_START.ordinal()] = 46;
        } catch (NoSuchFieldError e) {}
        try {
            leaveReasonMap[LinkMicLeaveReason.VAR_LINK_MIC_LEAVE_REASON_LEAVE_GROUP_WITH_DETACH_VIEW.ordinal()] = 47;
        } catch (NoSuchFieldError e) {}
        try {
            leaveReasonMap[LinkMicLeaveReason.VAR_LINK_MIC_LEAVE_REASON_LEAVE_GROUP_WITH_MODE_SWITCH.ordinal()] = 48;
        } catch (NoSuchFieldError e) {}
        try {
            leaveReasonMap[LinkMicLeaveReason.VAR_LINK_MIC_LEAVE_REASON_LEAVE_GROUP_WITH_COHOST_RESUME.ordinal()] = 49;
        } catch (NoSuchFieldError e) {}
        // Published after all 49 stores have been tried.
        SWITCH_MAP_LINK_MIC_LEAVE_REASON = leaveReasonMap;
        // LinkMicLiveRoomPermission: ALL_VIEWERS, ONLY_FOLLOWERS and NONE are referenced, with
        // nothing stored.
        LinkMicLiveRoomPermission.values();
        try {
            LinkMicLiveRoomPermission.VAR_LINK_MIC_LIVE_ROOM_PERMISSION_ALL_VIEWERS.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicLiveRoomPermission.VAR_LINK_MIC_LIVE_ROOM_PERMISSION_ONLY_FOLLOWERS.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicLiveRoomPermission.VAR_LINK_MIC_LIVE_ROOM_PERMISSION_NONE.ordinal();
        } catch (NoSuchFieldError e) {}
        // LinkMicLiveRoomPermissionV2: nine constants are referenced, with nothing stored. That is
        // the eight on/off combinations of the three flags in the names plus NONE.
        LinkMicLiveRoomPermissionV2.values();
        try {
            LinkMicLiveRoomPermissionV2.VAR_LINK_MIC_LIVE_ROOM_PERMISSION_V2_FRIENDS_OFF_FOLLOWERS_OFF_OTHERS_OFF.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicLiveRoomPermissionV2.VAR_LINK_MIC_LIVE_ROOM_PERMISSION_V2_FRIENDS_OFF_FOLLOWERS_OFF_OTHERS_ON.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicLiveRoomPermissionV2.VAR_LINK_MIC_LIVE_ROOM_PERMISSION_V2_FRIENDS_OFF_FOLLOWERS_ON_OTHERS_OFF.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicLiveRoomPermissionV2.VAR_LINK_MIC_LIVE_ROOM_PERMISSION_V2_FRIENDS_OFF_FOLLOWERS_ON_OTHERS_ON.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicLiveRoomPermissionV2.VAR_LINK_MIC_LIVE_ROOM_PERMISSION_V2_FRIENDS_ON_FOLLOWERS_OFF_OTHERS_OFF.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicLiveRoomPermissionV2.VAR_LINK_MIC_LIVE_ROOM_PERMISSION_V2_FRIENDS_ON_FOLLOWERS_OFF_OTHERS_ON.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicLiveRoomPermissionV2.VAR_LINK_MIC_LIVE_ROOM_PERMISSION_V2_FRIENDS_ON_FOLLOWERS_ON_OTHERS_OFF.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicLiveRoomPermissionV2.VAR_LINK_MIC_LIVE_ROOM_PERMISSION_V2_FRIENDS_ON_FOLLOWERS_ON_OTHERS_ON.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicLiveRoomPermissionV2.VAR_LINK_MIC_LIVE_ROOM_PERMISSION_V2_NONE.ordinal();
        } catch (NoSuchFieldError e) {}
        // LinkMicStreamVendorVersion: five constants are referenced, with nothing stored.
        LinkMicStreamVendorVersion.values();
        try {
            LinkMicStreamVendorVersion.VAR_LINK_MIC_STREAM_VENDOR_VERSION_UNKNOWN.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicStreamVendorVersion.VAR_LINK_MIC_STREAM_VENDOR_VERSION_PK.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicStreamVendorVersion.VAR_LINK_MIC_STREAM_VENDOR_VERSION_BIG_PARTY.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicStreamVendorVersion.VAR_LINK_MIC_STREAM_VENDOR_VERSION_AUDIO_CHAT.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicStreamVendorVersion.VAR_LINK_MIC_STREAM_VENDOR_VERSION_GAME_LINK.ordinal();
        } catch (NoSuchFieldError e) {}
        // LinkMicLayoutType: FLOAT and FIXED are referenced, with nothing stored.
        LinkMicLayoutType.values();
        try {
            LinkMicLayoutType.VAR_LINK_MIC_LAYOUT_TYPE_FLOAT.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicLayoutType.VAR_LINK_MIC_LAYOUT_TYPE_FIXED.ordinal();
        } catch (NoSuchFieldError e) {}
        // LinkMicContentType table with six entries, UNDEFINED first at 1 and JUST_DANCE last at
        // 6.
        int[] contentTypeMap = new int[LinkMicContentType.values().length];
        try {
            contentTypeMap[LinkMicContentType.VAR_LINK_MIC_CONTENT_TYPE_UNDEFINED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            contentTypeMap[LinkMicContentType.VAR_LINK_MIC_CONTENT_TYPE_STREAM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            contentTypeMap[LinkMicContentType.VAR_LINK_MIC_CONTENT_TYPE_LIVE_STUDIO_STREAM_PORTRAIT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            contentTypeMap[LinkMicContentType.VAR_LINK_MIC_CONTENT_TYPE_LIVE_STUDIO_STREAM_LANDSCAPE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            contentTypeMap[LinkMicContentType.VAR_LINK_MIC_CONTENT_TYPE_COHOST_QUICK_INVITE_SLOT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            contentTypeMap[LinkMicContentType.VAR_LINK_MIC_CONTENT_TYPE_JUST_DANCE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        // Stored once all six stores have been tried.
        SWITCH_MAP_LINK_MIC_CONTENT_TYPE = contentTypeMap;
        // LinkMicInviteType: LEGACY_INVITEE and INVITEE_LIST are referenced, with nothing stored.
        LinkMicInviteType.values();
        try {
            LinkMicInviteType.VAR_LINK_MIC_INVITE_TYPE_LEGACY_INVITEE.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicInviteType.VAR_LINK_MIC_INVITE_TYPE_INVITEE_LIST.ordinal();
        } catch (NoSuchFieldError e) {}
        // LinkMicAudienceUserReturnType: four constants are referenced, with nothing stored.
        LinkMicAudienceUserReturnType.values();
        try {
            LinkMicAudienceUserReturnType.VAR_LINK_MIC_AUDIENCE_USER_RETURN_TYPE_NONE.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicAudienceUserReturnType.VAR_LINK_MIC_AUDIENCE_USER_RETURN_TYPE_PRIVATE_MSG.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicAudienceUserReturnType.VAR_LINK_MIC_AUDIENCE_USER_RETURN_TYPE_DEEPLINK.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicAudienceUserReturnType.VAR_LINK_MIC_AUDIENCE_USER_RETURN_TYPE_LINEUP.ordinal();
        } catch (NoSuchFieldError e) {}
        // LinkmicShareRevenueSetting, lower-case m as declared: NOT_SET, OPEN and CLOSE are
        // referenced, with nothing stored.
        LinkmicShareRevenueSetting.values();
        try {
            LinkmicShareRevenueSetting.VAR_LINKMIC_SHARE_REVENUE_SETTING_LINKMIC_SHARE_REVENUE_NOT_SET.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkmicShareRevenueSetting.VAR_LINKMIC_SHARE_REVENUE_SETTING_LINKMIC_SHARE_REVENUE_OPEN.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkmicShareRevenueSetting.VAR_LINKMIC_SHARE_REVENUE_SETTING_LINKMIC_SHARE_REVENUE_CLOSE.ordinal();
        } catch (NoSuchFieldError e) {}
        // MultiGuestOutsideRoomInviteSource: four constants are referenced, with nothing stored.
        MultiGuestOutsideRoomInviteSource.values();
        try {
            MultiGuestOutsideRoomInviteSource.VAR_MULTI_GUEST_OUTSIDE_ROOM_INVITE_SOURCE_OUTSIDE_ROOM_INVITE_SOURCE_UNKNOWN.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            MultiGuestOutsideRoomInviteSource.VAR_MULTI_GUEST_OUTSIDE_ROOM_INVITE_SOURCE_OUTSIDE_ROOM_INVITE_SOURCE_PANEL.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            MultiGuestOutsideRoomInviteSource.VAR_MULTI_GUEST_OUTSIDE_ROOM_INVITE_SOURCE_OUTSIDE_ROOM_INVITE_SOURCE_CAPSULE.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            MultiGuestOutsideRoomInviteSource.VAR_MULTI_GUEST_OUTSIDE_ROOM_INVITE_SOURCE_OUTSIDE_ROOM_INVITE_SOURCE_EMPTY_POSITION.ordinal();
        } catch (NoSuchFieldError e) {}
        // MultiGuestPermitType: three constants are referenced, with nothing stored.
        MultiGuestPermitType.values();
        try {
            MultiGuestPermitType.VAR_MULTI_GUEST_PERMIT_TYPE_PERMIT_TYPE_UNKNOWN.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            MultiGuestPermitType.VAR_MULTI_GUEST_PERMIT_TYPE_PERMIT_TYPE_ONE_CLICK_MICRO.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            MultiGuestPermitType.VAR_MULTI_GUEST_PERMIT_TYPE_PERMIT_TYPE_ONE_CLICK_CAPSULE.ordinal();
        } catch (NoSuchFieldError e) {}
        // LinkMicKickoutReason table with nine entries, UNKNOWN at 1 through BY_PUNISH at 9.
        int[] kickoutReasonMap = new int[LinkMicKickoutReason.values().length];
        try {
            kickoutReasonMap[LinkMicKickoutReason.VAR_LINK_MIC_KICKOUT_REASON_UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            kickoutReasonMap[LinkMicKickoutReason.VAR_LINK_MIC_KICKOUT_REASON_FIRST_FRAME_TIMEOUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            kickoutReasonMap[LinkMicKickoutReason.VAR_LINK_MIC_KICKOUT_REASON_BY_HOST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            kickoutReasonMap[LinkMicKickoutReason.VAR_LINK_MIC_KICKOUT_REASON_RTC_LOST_CONNECTION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            kickoutReasonMap[LinkMicKickoutReason.VAR_LINK_MIC_KICKOUT_REASON_INVITE_TIMEOUT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            kickoutReasonMap[LinkMicKickoutReason.VAR_LINK_MIC_KICKOUT_REASON_BY_MODERATOR.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            kickoutReasonMap[LinkMicKickoutReason.VAR_LINK_MIC_KICKOUT_REASON_ANCHOR_RTC_LOST_CONNECTION.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            kickoutReasonMap[LinkMicKickoutReason.VAR_LINK_MIC_KICKOUT_REASON_KICK_OUT_ALL_GUESTS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            kickoutReasonMap[LinkMicKickoutReason.VAR_LINK_MIC_KICKOUT_REASON_BY_PUNISH.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        // Stored after all nine stores have been tried.
        SWITCH_MAP_LINK_MIC_KICKOUT_REASON = kickoutReasonMap;
        // LinkMicMultiBizJoinDirectLinkType: VIDEO and AUDIO are referenced, with nothing stored.
        LinkMicMultiBizJoinDirectLinkType.values();
        try {
            LinkMicMultiBizJoinDirectLinkType.VAR_LINK_MIC_MULTI_BIZ_JOIN_DIRECT_LINK_TYPE_VIDEO.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicMultiBizJoinDirectLinkType.VAR_LINK_MIC_MULTI_BIZ_JOIN_DIRECT_LINK_TYPE_AUDIO.ordinal();
        } catch (NoSuchFieldError e) {}
        // LinkMicOnlineUserState table: UNDEFINED, NORMAL and PAUSED get 1, 2 and 3.
        int[] onlineUserStateMap = new int[LinkMicOnlineUserState.values().length];
        try {
            onlineUserStateMap[LinkMicOnlineUserState.VAR_LINK_MIC_ONLINE_USER_STATE_UNDEFINED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            onlineUserStateMap[LinkMicOnlineUserState.VAR_LINK_MIC_ONLINE_USER_STATE_NORMAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            onlineUserStateMap[LinkMicOnlineUserState.VAR_LINK_MIC_ONLINE_USER_STATE_PAUSED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        SWITCH_MAP_LINK_MIC_ONLINE_USER_STATE = onlineUserStateMap;
        // LinkMicRtcConnectionState table: UNDEFINED, NORMAL and DISCONNECT get 1, 2 and 3. Its
        // shape matches the online-user table above, but the two arrays stay separate.
        int[] rtcConnectionStateMap = new int[LinkMicRtcConnectionState.values().length];
        try {
            rtcConnectionStateMap[LinkMicRtcConnectionState.VAR_LINK_MIC_RTC_CONNECTION_STATE_UNDEFINED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            rtcConnectionStateMap[LinkMicRtcConnectionState.VAR_LINK_MIC_RTC_CONNECTION_STATE_NORMAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            rtcConnectionStateMap[LinkMicRtcConnectionState.VAR_LINK_MIC_RTC_CONNECTION_STATE_DISCONNECT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        SWITCH_MAP_LINK_MIC_RTC_CONNECTION_STATE = rtcConnectionStateMap;
        // LinkMicStopRtcReason: eight constants are referenced, with nothing stored.
        LinkMicStopRtcReason.values();
        try {
            LinkMicStopRtcReason.VAR_LINK_MIC_STOP_RTC_REASON_UNKNOWN.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicStopRtcReason.VAR_LINK_MIC_STOP_RTC_REASON_AUTO_LEAVE.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicStopRtcReason.VAR_LINK_MIC_STOP_RTC_REASON_RTC_ERROR.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicStopRtcReason.VAR_LINK_MIC_STOP_RTC_REASON_RTC_LOST.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicStopRtcReason.VAR_LINK_MIC_STOP_RTC_REASON_KICKOUT_IM.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicStopRtcReason.VAR_LINK_MIC_STOP_RTC_REASON_KICKOUT_RTC_MSG.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicStopRtcReason.VAR_LINK_MIC_STOP_RTC_REASON_RELEASE_LIVE_CORE.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicStopRtcReason.VAR_LINK_MIC_STOP_RTC_REASON_STOP_JOIN_CHANNEL_ADVANCE.ordinal();
        } catch (NoSuchFieldError e) {}
        // LinkMicErrorCode: thirteen constants are referenced, with nothing stored, so no case
        // numbers exist for error codes in this class.
        LinkMicErrorCode.values();
        try {
            LinkMicErrorCode.VAR_LINK_MIC_ERROR_CODE_UNKNOWN.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicErrorCode.VAR_LINK_MIC_ERROR_CODE_UNKNOWN_NET_ERR.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicErrorCode.VAR_LINK_MIC_ERROR_CODE_WRONG_STATE.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicErrorCode.VAR_LINK_MIC_ERROR_CODE_NONE_APPLIER.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicErrorCode.VAR_LINK_MIC_ERROR_CODE_CANCEL_APPLY_WHEN_RTC_RUNNING.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicErrorCode.VAR_LINK_MIC_ERROR_CODE_WRONG_CHANNEL_ID.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicErrorCode.VAR_LINK_MIC_ERROR_CODE_WRONG_RESUME_LAYOUT_ID.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicErrorCode.VAR_LINK_MIC_ERROR_CODE_EMPTY_LINKED_LIST.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicErrorCode.VAR_LINK_MIC_ERROR_CODE_PERMISSION_ERR.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicErrorCode.VAR_LINK_MIC_ERROR_CODE_RECHARGING.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicErrorCode.VAR_LINK_MIC_ERROR_CODE_RECHARGE_BUT_NOT_IN_GROUP.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicErrorCode.VAR_LINK_MIC_ERROR_CODE_RECHARGE_BUT_NO_USER.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicErrorCode.VAR_LINK_MIC_ERROR_CODE_RECHARGE_BUT_FILTERED.ordinal();
        } catch (NoSuchFieldError e) {}
        // LinkerUserType table. Worked case: if the enum declared HOST, GUEST, UNKNOWN, the
        // ordinals would be 0, 1 and 2 and the array would end as [3, 2, 1]. HOST would still read
        // 3 and UNKNOWN 1.
        int[] linkerUserTypeMap = new int[LinkerUserType.values().length];
        try {
            linkerUserTypeMap[LinkerUserType.VAR_LINKER_USER_TYPE_UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            linkerUserTypeMap[LinkerUserType.VAR_LINKER_USER_TYPE_GUEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            linkerUserTypeMap[LinkerUserType.VAR_LINKER_USER_TYPE_HOST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Stored after its three stores have been tried.
        SWITCH_MAP_LINKER_USER_TYPE = linkerUserTypeMap;
        // LinkMicRtcNetworkQuality table: UNDEFINED, EXCELLENT, GOOD, POOR, BAD, VBAD and DOWN get
        // 1 through 7.
        int[] networkQualityMap = new int[LinkMicRtcNetworkQuality.values().length];
        try {
            networkQualityMap[LinkMicRtcNetworkQuality.VAR_LINK_MIC_RTC_NETWORK_QUALITY_UNDEFINED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            networkQualityMap[LinkMicRtcNetworkQuality.VAR_LINK_MIC_RTC_NETWORK_QUALITY_EXCELLENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            networkQualityMap[LinkMicRtcNetworkQuality.VAR_LINK_MIC_RTC_NETWORK_QUALITY_GOOD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            networkQualityMap[LinkMicRtcNetworkQuality.VAR_LINK_MIC_RTC_NETWORK_QUALITY_POOR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            networkQualityMap[LinkMicRtcNetworkQuality.VAR_LINK_MIC_RTC_NETWORK_QUALITY_BAD.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            networkQualityMap[LinkMicRtcNetworkQuality.VAR_LINK_MIC_RTC_NETWORK_QUALITY_VBAD.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            networkQualityMap[LinkMicRtcNetworkQuality.VAR_LINK_MIC_RTC_NETWORK_QUALITY_DOWN.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        // Stored after all seven stores have been tried.
        SWITCH_MAP_LINK_MIC_RTC_NETWORK_QUALITY = networkQualityMap;
        // LinkMicSettingType table: BOOL, INTEGER, LONG, FLOAT and STRING get 1 through 5, the
        // same numbering as the LiveSettingType table.
        int[] settingTypeMap = new int[LinkMicSettingType.values().length];
        try {
            settingTypeMap[LinkMicSettingType.VAR_LINK_MIC_SETTING_TYPE_BOOL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            settingTypeMap[LinkMicSettingType.VAR_LINK_MIC_SETTING_TYPE_INTEGER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            settingTypeMap[LinkMicSettingType.VAR_LINK_MIC_SETTING_TYPE_LONG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            settingTypeMap[LinkMicSettingType.VAR_LINK_MIC_SETTING_TYPE_FLOAT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            settingTypeMap[LinkMicSettingType.VAR_LINK_MIC_SETTING_TYPE_STRING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        SWITCH_MAP_LINK_MIC_SETTING_TYPE = settingTypeMap;
        // LinkMicImType table with 25 entries. The single-user kinds come first, then the GROUP
        // kinds from INVITE_GROUP at 15, ending with JOIN_ROOM_DIRECT at 25.
        int[] imTypeMap = new int[LinkMicImType.values().length];
        try {
            imTypeMap[LinkMicImType.VAR_LINK_MIC_IM_TYPE_UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            imTypeMap[LinkMicImType.VAR_LINK_MIC_IM_TYPE_CREATE_CHANNEL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            imTypeMap[LinkMicImType.VAR_LINK_MIC_IM_TYPE_FINISH_CHANNEL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            imTypeMap[LinkMicImType.VAR_LINK_MIC_IM_TYPE_INVITE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            imTypeMap[LinkMicImType.VAR_LINK_MIC_IM_TYPE_CANCEL_INVITE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            imTypeMap[LinkMicImType.VAR_LINK_MIC_IM_TYPE_REPLY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            imTypeMap[LinkMicImType.VAR_LINK_MIC_IM_TYPE_APPLY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            imTypeMap[LinkMicImType.VAR_LINK_MIC_IM_TYPE_CANCEL_APPLY.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            imTypeMap[LinkMicImType.VAR_LINK_MIC_IM_TYPE_PERMIT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            imTypeMap[LinkMicImType.VAR_LINK_MIC_IM_TYPE_LEAVE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            imTypeMap[LinkMicImType.VAR_LINK_MIC_IM_TYPE_KICKOUT.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            imTypeMap[LinkMicImType.VAR_LINK_MIC_IM_TYPE_LIST_CHANGE.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            imTypeMap[LinkMicImType.VAR_LINK_MIC_IM_TYPE_JOIN_DIRECT.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            imTypeMap[LinkMicImType.VAR_LINK_MIC_IM_TYPE_LINK_STATE.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            // INVITE_GROUP is 15, a different number from INVITE at 4. Each GROUP constant has its
            // own store, so a missing GROUP constant never affects its non-group partner.
            imTypeMap[LinkMicImType.VAR_LINK_MIC_IM_TYPE_INVITE_GROUP.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            imTypeMap[LinkMicImType.VAR_LINK_MIC_IM_TYPE_CANCEL_INVITE_GROUP.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            imTypeMap[LinkMicImType.VAR_LINK_MIC_IM_TYPE_REPLY_GROUP.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            imTypeMap[LinkMicImType.VAR_LINK_MIC_IM_TYPE_APPLY_GROUP.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            imTypeMap[LinkMicImType.VAR_LINK_MIC_IM_TYPE_CANCEL_APPLY_GROUP.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            imTypeMap[LinkMicImType.VAR_LINK_MIC_IM_TYPE_PERMIT_GROUP.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            imTypeMap[LinkMicImType.VAR_LINK_MIC_IM_TYPE_LEAVE_GROUP.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            imTypeMap[LinkMicImType.VAR_LINK_MIC_IM_TYPE_GROUP_LIST_CHANGE.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            imTypeMap[LinkMicImType.VAR_LINK_MIC_IM_TYPE_P_TO_P_GROUP_LIST_CHANGE.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            imTypeMap[LinkMicImType.VAR_LINK_MIC_IM_TYPE_JOIN_GROUP_DIRECT.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            imTypeMap[LinkMicImType.VAR_LINK_MIC_IM_TYPE_JOIN_ROOM_DIRECT.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        // Stored after all 25 stores have been tried.
        SWITCH_MAP_LINK_MIC_IM_TYPE = imTypeMap;
        // LinkMicImSubType table: NONE at 1, then four MODERATOR constants at 2 through 5.
        int[] imSubTypeMap = new int[LinkMicImSubType.values().length];
        try {
            imSubTypeMap[LinkMicImSubType.VAR_LINK_MIC_IM_SUB_TYPE_NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            imSubTypeMap[LinkMicImSubType.VAR_LINK_MIC_IM_SUB_TYPE_MODERATOR_INVITE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            imSubTypeMap[LinkMicImSubType.VAR_LINK_MIC_IM_SUB_TYPE_MODERATOR_CANCEL_INVITE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            imSubTypeMap[LinkMicImSubType.VAR_LINK_MIC_IM_SUB_TYPE_MODERATOR_REPLY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            imSubTypeMap[LinkMicImSubType.VAR_LINK_MIC_IM_SUB_TYPE_MODERATOR_PERMIT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        SWITCH_MAP_LINK_MIC_IM_SUB_TYPE = imSubTypeMap;
        // LinkMicDroppedImType table: UNKNOWN at 1, then INVITE_GROUP, REPLY_GROUP, APPLY_GROUP
        // and PERMIT_GROUP at 2 through 5. These numbers differ from those of the same suffixes in
        // the LinkMicImType table.
        int[] droppedImTypeMap = new int[LinkMicDroppedImType.values().length];
        try {
            droppedImTypeMap[LinkMicDroppedImType.VAR_LINK_MIC_DROPPED_IM_TYPE_UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            droppedImTypeMap[LinkMicDroppedImType.VAR_LINK_MIC_DROPPED_IM_TYPE_INVITE_GROUP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            droppedImTypeMap[LinkMicDroppedImType.VAR_LINK_MIC_DROPPED_IM_TYPE_REPLY_GROUP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            droppedImTypeMap[LinkMicDroppedImType.VAR_LINK_MIC_DROPPED_IM_TYPE_APPLY_GROUP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            droppedImTypeMap[LinkMicDroppedImType.VAR_LINK_MIC_DROPPED_IM_TYPE_PERMIT_GROUP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        SWITCH_MAP_LINK_MIC_DROPPED_IM_TYPE = droppedImTypeMap;
        // LinkMicImMode table: IM, RECHARGE and RTS get 1, 2 and 3.
        int[] imModeMap = new int[LinkMicImMode.values().length];
        try {
            imModeMap[LinkMicImMode.VAR_LINK_MIC_IM_MODE_IM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            imModeMap[LinkMicImMode.VAR_LINK_MIC_IM_MODE_RECHARGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            imModeMap[LinkMicImMode.VAR_LINK_MIC_IM_MODE_RTS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        SWITCH_MAP_LINK_MIC_IM_MODE = imModeMap;
        // LinkMicListChangeSource table with twelve entries, UNKNOWN at 1 through
        // CROSS_LINK_MIC_ACTION at 12.
        int[] listChangeSourceMap = new int[LinkMicListChangeSource.values().length];
        try {
            listChangeSourceMap[LinkMicListChangeSource.VAR_LINK_MIC_LIST_CHANGE_SOURCE_UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            listChangeSourceMap[LinkMicListChangeSource.VAR_LINK_MIC_LIST_CHANGE_SOURCE_LIST_CHANGE_IM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            listChangeSourceMap[LinkMicListChangeSource.VAR_LINK_MIC_LIST_CHANGE_SOURCE_GROUP_LIST_CHANGE_IM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            listChangeSourceMap[LinkMicListChangeSource.VAR_LINK_MIC_LIST_CHANGE_SOURCE_P_TO_P_GROUP_LIST_CHANGE_IM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            listChangeSourceMap[LinkMicListChangeSource.VAR_LINK_MIC_LIST_CHANGE_SOURCE_UPDATE_GROUP_USER_LIST.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            listChangeSourceMap[LinkMicListChangeSource.VAR_LINK_MIC_LIST_CHANGE_SOURCE_USER_MANAGER_NOTIFY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            listChangeSourceMap[LinkMicListChangeSource.VAR_LINK_MIC_LIST_CHANGE_SOURCE_MIGRATE_GROUP_REQ.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            listChangeSourceMap[LinkMicListChangeSource.VAR_LINK_MIC_LIST_CHANGE_SOURCE_RECHARGE_REQ.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            listChangeSourceMap[LinkMicListChangeSource.VAR_LINK_MIC_LIST_CHANGE_SOURCE_LOCAL_CHANGE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            listChangeSourceMap[LinkMicListChangeSource.VAR_LINK_MIC_LIST_CHANGE_SOURCE_SEI_LIST_CHANGE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            listChangeSourceMap[LinkMicListChangeSource.VAR_LINK_MIC_LIST_CHANGE_SOURCE_INNER_LINK_MIC_ACTION.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            listChangeSourceMap[LinkMicListChangeSource.VAR_LINK_MIC_LIST_CHANGE_SOURCE_CROSS_LINK_MIC_ACTION.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        // Stored after all twelve stores have been tried.
        SWITCH_MAP_LINK_MIC_LIST_CHANGE_SOURCE = listChangeSourceMap;
        // LinkArchType table: UNKNOWN, INNER and CROSS get 1, 2 and 3.
        int[] archTypeMap = new int[LinkArchType.values().length];
        try {
            archTypeMap[LinkArchType.VAR_LINK_ARCH_TYPE_UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            archTypeMap[LinkArchType.VAR_LINK_ARCH_TYPE_INNER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            archTypeMap[LinkArchType.VAR_LINK_ARCH_TYPE_CROSS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        SWITCH_MAP_LINK_ARCH_TYPE = archTypeMap;
        // LinkerMode table: UNKNOWN, INNER and CROSS take 1 to 3 as in LinkArchType, and MIXED
        // adds 4.
        int[] linkerModeMap = new int[LinkerMode.values().length];
        try {
            linkerModeMap[LinkerMode.VAR_LINKER_MODE_UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            linkerModeMap[LinkerMode.VAR_LINKER_MODE_INNER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            linkerModeMap[LinkerMode.VAR_LINKER_MODE_CROSS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            linkerModeMap[LinkerMode.VAR_LINKER_MODE_MIXED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // Stored after all four stores have been tried.
        SWITCH_MAP_LINKER_MODE = linkerModeMap;
        // LinkMicLinkState: ten constants are referenced, with nothing stored. IDEL is used
        // exactly as the enum spells it.
        LinkMicLinkState.values();
        try {
            LinkMicLinkState.VAR_LINK_MIC_LINK_STATE_IDEL.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicLinkState.VAR_LINK_MIC_LINK_STATE_WAITING_FOR_INVITE_REPLY.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicLinkState.VAR_LINK_MIC_LINK_STATE_WAITING_FOR_APPLY_REPLY.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicLinkState.VAR_LINK_MIC_LINK_STATE_RECEIVE_APPLY.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicLinkState.VAR_LINK_MIC_LINK_STATE_RECEIVE_INVITATION.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicLinkState.VAR_LINK_MIC_LINK_STATE_LINKED.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicLinkState.VAR_LINK_MIC_LINK_STATE_JOINING_CHANNEL.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicLinkState.VAR_LINK_MIC_LINK_STATE_JOINED_CHANNEL.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicLinkState.VAR_LINK_MIC_LINK_STATE_FINISH.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicLinkState.VAR_LINK_MIC_LINK_STATE_WAIT_JOIN_CHANNEL.ordinal();
        } catch (NoSuchFieldError e) {}
        // LinkMicListChangeType: five constants are referenced, with nothing stored.
        LinkMicListChangeType.values();
        try {
            LinkMicListChangeType.VAR_LINK_MIC_LIST_CHANGE_TYPE_NONE.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicListChangeType.VAR_LINK_MIC_LIST_CHANGE_TYPE_LINKED_LIST.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicListChangeType.VAR_LINK_MIC_LIST_CHANGE_TYPE_APPLIED_LIST.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicListChangeType.VAR_LINK_MIC_LIST_CHANGE_TYPE_INVITED_LIST.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicListChangeType.VAR_LINK_MIC_LIST_CHANGE_TYPE_CONTENT_POSITION_LIST.ordinal();
        } catch (NoSuchFieldError e) {}
        // LinkMicSdkFinishReason table with nine entries, UNKNOWN at 1 through RTC_LOST at 9.
        int[] sdkFinishReasonMap = new int[LinkMicSdkFinishReason.values().length];
        try {
            sdkFinishReasonMap[LinkMicSdkFinishReason.VAR_LINK_MIC_SDK_FINISH_REASON_UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sdkFinishReasonMap[LinkMicSdkFinishReason.VAR_LINK_MIC_SDK_FINISH_REASON_LEAVE_SELF.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sdkFinishReasonMap[LinkMicSdkFinishReason.VAR_LINK_MIC_SDK_FINISH_REASON_LEAVE_MSG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            sdkFinishReasonMap[LinkMicSdkFinishReason.VAR_LINK_MIC_SDK_FINISH_REASON_ROOM_CLOSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            sdkFinishReasonMap[LinkMicSdkFinishReason.VAR_LINK_MIC_SDK_FINISH_REASON_RTC_ERROR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            sdkFinishReasonMap[LinkMicSdkFinishReason.VAR_LINK_MIC_SDK_FINISH_REASON_LEAVE_ONLY_ONE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            sdkFinishReasonMap[LinkMicSdkFinishReason.VAR_LINK_MIC_SDK_FINISH_REASON_FIRST_FRAME_TIME_OUT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            sdkFinishReasonMap[LinkMicSdkFinishReason.VAR_LINK_MIC_SDK_FINISH_REASON_LINKED_LIST_WITHOUT_ME.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            sdkFinishReasonMap[LinkMicSdkFinishReason.VAR_LINK_MIC_SDK_FINISH_REASON_RTC_LOST.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        // Stored after all nine stores have been tried.
        SWITCH_MAP_LINK_MIC_SDK_FINISH_REASON = sdkFinishReasonMap;
        // LinkmicUserSettingLayout table: GRID is 1 and FLOATING is 2. Any third constant in that
        // enum would read 0.
        int[] userSettingLayoutMap = new int[LinkmicUserSettingLayout.values().length];
        try {
            userSettingLayoutMap[LinkmicUserSettingLayout.VAR_LINKMIC_USER_SETTING_LAYOUT_GRID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            userSettingLayoutMap[LinkmicUserSettingLayout.VAR_LINKMIC_USER_SETTING_LAYOUT_FLOATING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        SWITCH_MAP_LINKMIC_USER_SETTING_LAYOUT = userSettingLayoutMap;
        // LinkmicUserSettingShowAction table: CHECKED, NOT_CHECKED, HIDE, OPEN and CLOSE get 1
        // through 5.
        int[] userSettingShowActionMap = new int[LinkmicUserSettingShowAction.values().length];
        try {
            userSettingShowActionMap[LinkmicUserSettingShowAction.VAR_LINKMIC_USER_SETTING_SHOW_ACTION_CHECKED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            userSettingShowActionMap[LinkmicUserSettingShowAction.VAR_LINKMIC_USER_SETTING_SHOW_ACTION_NOT_CHECKED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            userSettingShowActionMap[LinkmicUserSettingShowAction.VAR_LINKMIC_USER_SETTING_SHOW_ACTION_HIDE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            userSettingShowActionMap[LinkmicUserSettingShowAction.VAR_LINKMIC_USER_SETTING_SHOW_ACTION_OPEN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            userSettingShowActionMap[LinkmicUserSettingShowAction.VAR_LINKMIC_USER_SETTING_SHOW_ACTION_CLOSE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // Stored after all five stores have been tried.
        SWITCH_MAP_LINKMIC_USER_SETTING_SHOW_ACTION = userSettingShowActionMap;
        // LinkMicCompensateImType table: INVITE, REPLY and PERMIT get 1, 2 and 3.
        int[] compensateImTypeMap = new int[LinkMicCompensateImType.values().length];
        try {
            compensateImTypeMap[LinkMicCompensateImType.VAR_LINK_MIC_COMPENSATE_IM_TYPE_INVITE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            compensateImTypeMap[LinkMicCompensateImType.VAR_LINK_MIC_COMPENSATE_IM_TYPE_REPLY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            compensateImTypeMap[LinkMicCompensateImType.VAR_LINK_MIC_COMPENSATE_IM_TYPE_PERMIT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        SWITCH_MAP_LINK_MIC_COMPENSATE_IM_TYPE = compensateImTypeMap;
        // LinkLayoutEndSource: twelve constants are referenced, with nothing stored.
        LinkLayoutEndSource.values();
        try {
            LinkLayoutEndSource.VAR_LINK_LAYOUT_END_SOURCE_UNKNOWN.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkLayoutEndSource.VAR_LINK_LAYOUT_END_SOURCE_FINISH_CHANNEL_API.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkLayoutEndSource.VAR_LINK_LAYOUT_END_SOURCE_FINISH_CHANNEL_MSG.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkLayoutEndSource.VAR_LINK_LAYOUT_END_SOURCE_RESET.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkLayoutEndSource.VAR_LINK_LAYOUT_END_SOURCE_DROP.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkLayoutEndSource.VAR_LINK_LAYOUT_END_SOURCE_SEI_END.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkLayoutEndSource.VAR_LINK_LAYOUT_END_SOURCE_LAYOUT_KEY_BLOCKED.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkLayoutEndSource.VAR_LINK_LAYOUT_END_SOURCE_REMOVE_LAYOUT.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkLayoutEndSource.VAR_LINK_LAYOUT_END_SOURCE_RTC_ERROR.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkLayoutEndSource.VAR_LINK_LAYOUT_END_SOURCE_LEAVE_GROUP.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkLayoutEndSource.VAR_LINK_LAYOUT_END_SOURCE_LEAVE_GROUP_MESSAGE.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkLayoutEndSource.VAR_LINK_LAYOUT_END_SOURCE_RECHARGE_GROUP_NOT_LINKED.ordinal();
        } catch (NoSuchFieldError e) {}
        // LinkMicConsumerType: NONE, RENDER, SEI and STREAMER are referenced, with nothing stored.
        LinkMicConsumerType.values();
        try {
            LinkMicConsumerType.VAR_LINK_MIC_CONSUMER_TYPE_NONE.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicConsumerType.VAR_LINK_MIC_CONSUMER_TYPE_RENDER.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicConsumerType.VAR_LINK_MIC_CONSUMER_TYPE_SEI.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicConsumerType.VAR_LINK_MIC_CONSUMER_TYPE_STREAMER.ordinal();
        } catch (NoSuchFieldError e) {}
        // UserLinkState table: IDLE, REQUEST, WAIT, CONNECTING and LINKED get 1 through 5.
        int[] userLinkStateMap = new int[UserLinkState.values().length];
        try {
            userLinkStateMap[UserLinkState.VAR_USER_LINK_STATE_IDLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            userLinkStateMap[UserLinkState.VAR_USER_LINK_STATE_REQUEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            userLinkStateMap[UserLinkState.VAR_USER_LINK_STATE_WAIT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            userLinkStateMap[UserLinkState.VAR_USER_LINK_STATE_CONNECTING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            userLinkStateMap[UserLinkState.VAR_USER_LINK_STATE_LINKED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // Stored after all five stores have been tried.
        SWITCH_MAP_USER_LINK_STATE = userLinkStateMap;
        // LinkState table: CLOSE takes 1, which pushes IDLE to 2. WAIT, CONNECTING and LINKED end
        // at 3, 4 and 5, matching their UserLinkState numbers only by coincidence of position.
        int[] linkStateMap = new int[LinkState.values().length];
        try {
            linkStateMap[LinkState.VAR_LINK_STATE_CLOSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            linkStateMap[LinkState.VAR_LINK_STATE_IDLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            linkStateMap[LinkState.VAR_LINK_STATE_WAIT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            linkStateMap[LinkState.VAR_LINK_STATE_CONNECTING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            linkStateMap[LinkState.VAR_LINK_STATE_LINKED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // Stored after all five stores have been tried.
        SWITCH_MAP_LINK_STATE = linkStateMap;
        // UserLinkStateEvent table with 58 entries, the largest in this class. NONE is at 1 and
        // RESET at 58. One missing event leaves a single 0 slot and shifts no other number.
        int[] userLinkStateEventMap = new int[UserLinkStateEvent.values().length];
        try {
            userLinkStateEventMap[UserLinkStateEvent.VAR_USER_LINK_STATE_EVENT_NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            userLinkStateEventMap[UserLinkStateEvent.VAR_USER_LINK_STATE_EVENT_START_REQUEST_INVITE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            userLinkStateEventMap[UserLinkStateEvent.VAR_USER_LINK_STATE_EVENT_START_REQUEST_INVITE_BATCH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            userLinkStateEventMap[UserLinkStateEvent.VAR_USER_LINK_STATE_EVENT_START_REQUEST_APPLY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            userLinkStateEventMap[UserLinkStateEvent.VAR_USER_LINK_STATE_EVENT_START_REQUEST_INVITE_GROUP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            userLinkStateEventMap[UserLinkStateEvent.VAR_USER_LINK_STATE_EVENT_START_REQUEST_APPLY_GROUP.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            // The SUCCESS events run from 7 to 11 in the same invite, invite-batch, apply,
            // invite-group, apply-group order used for the START events at 2 to 6.
            userLinkStateEventMap[UserLinkStateEvent.VAR_USER_LINK_STATE_EVENT_REQUEST_INVITE_SUCCESS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            userLinkStateEventMap[UserLinkStateEvent.VAR_USER_LINK_STATE_EVENT_REQUEST_INVITE_BATCH_SUCCESS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            userLinkStateEventMap[UserLinkStateEvent.VAR_USER_LINK_STATE_EVENT_REQUEST_APPLY_SUCCESS.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            userLinkStateEventMap[UserLinkStateEvent.VAR_USER_LINK_STATE_EVENT_REQUEST_INVITE_GROUP_SUCCESS.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            userLinkStateEventMap[UserLinkStateEvent.VAR_USER_LINK_STATE_EVENT_REQUEST_APPLY_GROUP_SUCCESS.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            userLinkStateEventMap[UserLinkStateEvent.VAR_USER_LINK_STATE_EVENT_REQUEST_INVITE_FAILED.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            userLinkStateEventMap[UserLinkStateEvent.VAR_USER_LINK_STATE_EVENT_REQUEST_INVITE_OUT_OF_ROOM.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            userLinkStateEventMap[UserLinkStateEvent.VAR_USER_LINK_STATE_EVENT_REQUEST_APPLY_FAILED.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            userLinkStateEventMap[UserLinkStateEvent.VAR_USER_LINK_STATE_EVENT_REQUEST_INVITE_GROUP_FAILED.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            userLinkStateEventMap[UserLinkStateEvent.VAR_USER_LINK_STATE_EVENT_REQUEST_APPLY_GROUP_FAILED.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            userLinkStateEventMap[UserLinkStateEvent.VAR_USER_LINK_STATE_EVENT_RECEIVE_INVITE_MESSAGE.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            userLinkStateEventMap[UserLinkStateEvent.VAR_USER_LINK_STATE_EVENT_RECEIVE_APPLY_MESSAGE.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            userLinkStateEventMap[UserLinkStateEvent.VAR_USER_LINK_STATE_EVENT_RECEIVE_INVITE_GROUP_MESSAGE.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            userLinkStateEventMap[UserLinkStateEvent.VAR_USER_LINK_STATE_EVENT_RECEIVE_APPLY_GROUP_MESSAGE.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            userLinkStateEventMap[UserLinkStateEvent.VAR_USER_LINK_STATE_EVENT_REQUEST_CANCEL_INVITE_SUCCESS.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            userLinkStateEventMap[UserLinkStateEvent.VAR_USER_LINK_STATE_EVENT_REQUEST_CANCEL_APPLY_SUCCESS.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            userLinkStateEventMap[UserLinkStateEvent.VAR_USER_LINK_STATE_EVENT_REQUEST_CANCEL_INVITE_GROUP_SUCCESS.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            userLinkStateEventMap[UserLinkStateEvent.VAR_USER_LINK_STATE_EVENT_REQUEST_CANCEL_APPLY_GROUP_SUCCESS.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            userLinkStateEventMap[UserLinkStateEvent.VAR_USER_LINK_STATE_EVENT_REQUEST_REPLY_REFUSE_SUCCESS.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            userLinkStateEventMap[UserLinkStateEvent.VAR_USER_LINK_STATE_EVENT_REQUEST_REPLY_GROUP_REFUSE_SUCCESS.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            userLinkStateEventMap[UserLinkStateEvent.VAR_USER_LINK_STATE_EVENT_REQUEST_PERMIT_REFUSE_SUCCESS.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            userLinkStateEventMap[UserLinkStateEvent.VAR_USER_LINK_STATE_EVENT_REQUEST_PERMIT_GROUP_REFUSE_SUCCESS.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            userLinkStateEventMap[UserLinkStateEvent.VAR_USER_LINK_STATE_EVENT_RECEIVE_PERMIT_REFUSE_MESSAGE.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            userLinkStateEventMap[UserLinkStateEvent.VAR_USER_LINK_STATE_EVENT_RECEIVE_PERMIT_GROUP_REFUSE_MESSAGE.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            userLinkStateEventMap[UserLinkStateEvent.VAR_USER_LINK_STATE_EVENT_RECEIVE_CANCEL_INVITE_MESSAGE.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            userLinkStateEventMap[UserLinkStateEvent.VAR_USER_LINK_STATE_EVENT_RECEIVE_CANCEL_APPLY_MESSAGE.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            userLinkStateEventMap[UserLinkStateEvent.VAR_USER_LINK_STATE_EVENT_RECEIVE_CANCEL_INVITE_GROUP_MESSAGE.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            userLinkStateEventMap[UserLinkStateEvent.VAR_USER_LINK_STATE_EVENT_RECEIVE_CANCEL_APPLY_GROUP_MESSAGE.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            userLinkStateEventMap[UserLinkStateEvent.VAR_USER_LINK_STATE_EVENT_RECEIVE_REPLY_REFUSE_MESSAGE.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            userLinkStateEventMap[UserLinkStateEvent.VAR_USER_LINK_STATE_EVENT_RECEIVE_REPLY_GROUP_REFUSE_MESSAGE.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            userLinkStateEventMap[UserLinkStateEvent.VAR_USER_LINK_STATE_EVENT_REQUEST_JOIN_DIRECT_SUCCESS.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            userLinkStateEventMap[UserLinkStateEvent.VAR_USER_LINK_STATE_EVENT_RECEIVE_JOIN_DIRECT_MESSAGE.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            userLinkStateEventMap[UserLinkStateEvent.VAR_USER_LINK_STATE_EVENT_RECEIVE_JOIN_GROUP_DIRECT_MESSAGE.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            userLinkStateEventMap[UserLinkStateEvent.VAR_USER_LINK_STATE_EVENT_RECEIVE_JOIN_ROOM_DIRECT_MESSAGE.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            userLinkStateEventMap[UserLinkStateEvent.VAR_USER_LINK_STATE_EVENT_RECEIVE_LIST_CHANGE_USER_JOIN.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            userLinkStateEventMap[UserLinkStateEvent.VAR_USER_LINK_STATE_EVENT_REQUEST_REPLY_AGREE_SUCCESS.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            userLinkStateEventMap[UserLinkStateEvent.VAR_USER_LINK_STATE_EVENT_REQUEST_PERMIT_AGREE_SUCCESS.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            userLinkStateEventMap[UserLinkStateEvent.VAR_USER_LINK_STATE_EVENT_REQUEST_REPLY_GROUP_AGREE_SUCCESS.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            userLinkStateEventMap[UserLinkStateEvent.VAR_USER_LINK_STATE_EVENT_REQUEST_PERMIT_GROUP_AGREE_SUCCESS.ordinal()] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            userLinkStateEventMap[UserLinkStateEvent.VAR_USER_LINK_STATE_EVENT_RECEIVE_REPLY_AGREE_MESSAGE.ordinal()] = 46;
        } catch (NoSuchFieldError e) {}
        try {
            userLinkStateEventMap[UserLinkStateEvent.VAR_USER_LINK_STATE_EVENT_RECEIVE_PERMIT_AGREE_MESSAGE.ordinal()] = 47;
        } catch (NoSuchFieldError e) {}
        try {
            userLinkStateEventMap[UserLinkStateEvent.VAR_USER_LINK_STATE_EVENT_RECEIVE_REPLY_GROUP_AGREE_MESSAGE.ordinal()] = 48;
        } catch (NoSuchFieldError e) {}
        try {
            userLinkStateEventMap[UserLinkStateEvent.VAR_USER_LINK_STATE_EVENT_RECEIVE_PERMIT_GROUP_AGREE_MESSAGE.ordinal()] = 49;
        } catch (NoSuchFieldError e) {}
        try {
            userLinkStateEventMap[UserLinkStateEvent.VAR_USER_LINK_STATE_EVENT_RECEIVE_REMOTE_FIRST_FRAME_RENDER.ordinal()] = 50;
        } catch (NoSuchFieldError e) {}
        try {
            userLinkStateEventMap[UserLinkStateEvent.VAR_USER_LINK_STATE_EVENT_RECEIVE_REMOTE_AUDIO_FRAME.ordinal()] = 51;
        } catch (NoSuchFieldError e) {}
        try {
            userLinkStateEventMap[UserLinkStateEvent.VAR_USER_LINK_STATE_EVENT_ALREADY_RECEIVED_FIRST_FRAME.ordinal()] = 52;
        } catch (NoSuchFieldError e) {}
        try {
            userLinkStateEventMap[UserLinkStateEvent.VAR_USER_LINK_STATE_EVENT_RECEIVE_LEAVE_MESSAGE.ordinal()] = 53;
        } catch (NoSuchFieldError e) {}
        try {
            userLinkStateEventMap[UserLinkStateEvent.VAR_USER_LINK_STATE_EVENT_RECEIVE_LIST_CHANGE_USER_LEAVE.ordinal()] = 54;
        } catch (NoSuchFieldError e) {}
        try {
            userLinkStateEventMap[UserLinkStateEvent.VAR_USER_LINK_STATE_EVENT_RECEIVE_LEAVE_GROUP_MESSAGE.ordinal()] = 55;
        } catch (NoSuchFieldError e) {}
        try {
            userLinkStateEventMap[UserLinkStateEvent.VAR_USER_LINK_STATE_EVENT_RECEIVE_RTC_KICK_OUT_MESSAGE.ordinal()] = 56;
        } catch (NoSuchFieldError e) {}
        try {
            // USER_FSM_DELETED and RESET close the table at 57 and 58.
            userLinkStateEventMap[UserLinkStateEvent.VAR_USER_LINK_STATE_EVENT_USER_FSM_DELETED.ordinal()] = 57;
        } catch (NoSuchFieldError e) {}
        try {
            userLinkStateEventMap[UserLinkStateEvent.VAR_USER_LINK_STATE_EVENT_RESET.ordinal()] = 58;
        } catch (NoSuchFieldError e) {}
        // Stored after all 58 stores have been tried.
        SWITCH_MAP_USER_LINK_STATE_EVENT = userLinkStateEventMap;
        // SdkLinkEvent table with 22 entries. REQUEST_CREATE_CHANNEL_SUCCESS takes 1, since this
        // enum has no NONE or UNKNOWN entry listed, and RESET takes 22.
        int[] sdkLinkEventMap = new int[SdkLinkEvent.values().length];
        try {
            sdkLinkEventMap[SdkLinkEvent.VAR_SDK_LINK_EVENT_REQUEST_CREATE_CHANNEL_SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sdkLinkEventMap[SdkLinkEvent.VAR_SDK_LINK_EVENT_RECEIVE_CREATE_CHANNEL_MESSAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sdkLinkEventMap[SdkLinkEvent.VAR_SDK_LINK_EVENT_AUDIENCE_INIT_SUCCESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            sdkLinkEventMap[SdkLinkEvent.VAR_SDK_LINK_EVENT_REQUEST_FINISH_CHANNEL_SUCCESS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            sdkLinkEventMap[SdkLinkEvent.VAR_SDK_LINK_EVENT_RECEIVE_FINISH_CHANNEL_MESSAGE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            sdkLinkEventMap[SdkLinkEvent.VAR_SDK_LINK_EVENT_USER_LINK_STATE_TRIGGER_TO_WAIT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            sdkLinkEventMap[SdkLinkEvent.VAR_SDK_LINK_EVENT_WAIT_CROSS_DATA_TRIGGER_TO_WAIT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            sdkLinkEventMap[SdkLinkEvent.VAR_SDK_LINK_EVENT_USER_LINK_STATE_TRIGGER_TO_CONNECTING.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            sdkLinkEventMap[SdkLinkEvent.VAR_SDK_LINK_EVENT_USER_LINK_STATE_TRIGGER_TO_LINKED.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            sdkLinkEventMap[SdkLinkEvent.VAR_SDK_LINK_EVENT_USER_LEAVE_TRIGGER_TO_CONNECTING.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            sdkLinkEventMap[SdkLinkEvent.VAR_SDK_LINK_EVENT_USER_LEAVE_TRIGGER_TO_WAIT.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            sdkLinkEventMap[SdkLinkEvent.VAR_SDK_LINK_EVENT_USER_LEAVE_TRIGGER_TO_IDLE.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            sdkLinkEventMap[SdkLinkEvent.VAR_SDK_LINK_EVENT_CLICK_LEAVE.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            sdkLinkEventMap[SdkLinkEvent.VAR_SDK_LINK_EVENT_CLICK_LEAVE_GROUP.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            sdkLinkEventMap[SdkLinkEvent.VAR_SDK_LINK_EVENT_RECEIVE_INNER_KICK_OUT_MESSAGE.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            sdkLinkEventMap[SdkLinkEvent.VAR_SDK_LINK_EVENT_RECEIVE_LEAVE_GROUP_MESSAGE.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            sdkLinkEventMap[SdkLinkEvent.VAR_SDK_LINK_EVENT_LEAVE_ONLY_ONE.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            sdkLinkEventMap[SdkLinkEvent.VAR_SDK_LINK_EVENT_FIRST_FRAME_TIMEOUT.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            sdkLinkEventMap[SdkLinkEvent.VAR_SDK_LINK_EVENT_LINKED_LIST_WITHOUT_ME.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            sdkLinkEventMap[SdkLinkEvent.VAR_SDK_LINK_EVENT_RTC_LOST.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            sdkLinkEventMap[SdkLinkEvent.VAR_SDK_LINK_EVENT_RTC_ERROR.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            sdkLinkEventMap[SdkLinkEvent.VAR_SDK_LINK_EVENT_RESET.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        // Stored after all 22 stores have been tried.
        SWITCH_MAP_SDK_LINK_EVENT = sdkLinkEventMap;
        // SdkLinkRtcEvent table with twelve entries, START_JOIN_RTC at 1 through
        // FORWARD_STREAM_SUCCESS at 12.
        int[] sdkLinkRtcEventMap = new int[SdkLinkRtcEvent.values().length];
        try {
            sdkLinkRtcEventMap[SdkLinkRtcEvent.VAR_SDK_LINK_RTC_EVENT_START_JOIN_RTC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sdkLinkRtcEventMap[SdkLinkRtcEvent.VAR_SDK_LINK_RTC_EVENT_ON_JOIN_RTC_SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sdkLinkRtcEventMap[SdkLinkRtcEvent.VAR_SDK_LINK_RTC_EVENT_START_PUSH_STREAM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            sdkLinkRtcEventMap[SdkLinkRtcEvent.VAR_SDK_LINK_RTC_EVENT_START_MIX_STREAM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            sdkLinkRtcEventMap[SdkLinkRtcEvent.VAR_SDK_LINK_RTC_EVENT_START_INTERACT_STREAM.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            sdkLinkRtcEventMap[SdkLinkRtcEvent.VAR_SDK_LINK_RTC_EVENT_START_FORWARD_STREAM.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            sdkLinkRtcEventMap[SdkLinkRtcEvent.VAR_SDK_LINK_RTC_EVENT_STOP_FORWARD_STREAM.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            sdkLinkRtcEventMap[SdkLinkRtcEvent.VAR_SDK_LINK_RTC_EVENT_LEAVE_RTC.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            sdkLinkRtcEventMap[SdkLinkRtcEvent.VAR_SDK_LINK_RTC_EVENT_ON_RTC_ERROR.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            sdkLinkRtcEventMap[SdkLinkRtcEvent.VAR_SDK_LINK_RTC_EVENT_ON_RTC_LOST.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            sdkLinkRtcEventMap[SdkLinkRtcEvent.VAR_SDK_LINK_RTC_EVENT_FORWARD_STREAM_ERROR.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            sdkLinkRtcEventMap[SdkLinkRtcEvent.VAR_SDK_LINK_RTC_EVENT_FORWARD_STREAM_SUCCESS.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        // Stored after all twelve stores have been tried.
        SWITCH_MAP_SDK_LINK_RTC_EVENT = sdkLinkRtcEventMap;
        // UserLinkRtcEvent table: ON_REMOTE_USER_JOINED at 1 through ON_REMOTE_USER_LEFT at 5.
        int[] userLinkRtcEventMap = new int[UserLinkRtcEvent.values().length];
        try {
            userLinkRtcEventMap[UserLinkRtcEvent.VAR_USER_LINK_RTC_EVENT_ON_REMOTE_USER_JOINED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            userLinkRtcEventMap[UserLinkRtcEvent.VAR_USER_LINK_RTC_EVENT_ON_FIRST_AUDIO_DATA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            userLinkRtcEventMap[UserLinkRtcEvent.VAR_USER_LINK_RTC_EVENT_ON_FIRST_VIDEO_DATA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            userLinkRtcEventMap[UserLinkRtcEvent.VAR_USER_LINK_RTC_EVENT_ON_FIRST_VIDEO_FRAME_RENDER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            userLinkRtcEventMap[UserLinkRtcEvent.VAR_USER_LINK_RTC_EVENT_ON_REMOTE_USER_LEFT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        SWITCH_MAP_USER_LINK_RTC_EVENT = userLinkRtcEventMap;
        // LinkMicRequestMethod table: GET is 1 and POST is 2. The similar LiveRequestMethod near
        // the top was only touched.
        int[] requestMethodMap = new int[LinkMicRequestMethod.values().length];
        try {
            requestMethodMap[LinkMicRequestMethod.VAR_LINK_MIC_REQUEST_METHOD_GET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            requestMethodMap[LinkMicRequestMethod.VAR_LINK_MIC_REQUEST_METHOD_POST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        SWITCH_MAP_LINK_MIC_REQUEST_METHOD = requestMethodMap;
        // LinkMicLogLevel table, numbered like LiveLogLevel: VERBOSE 1, INFO 2, DEBUG 3, WARN 4,
        // ERROR 5.
        int[] logLevelMap = new int[LinkMicLogLevel.values().length];
        try {
            logLevelMap[LinkMicLogLevel.VAR_LINK_MIC_LOG_LEVEL_VERBOSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            logLevelMap[LinkMicLogLevel.VAR_LINK_MIC_LOG_LEVEL_INFO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            logLevelMap[LinkMicLogLevel.VAR_LINK_MIC_LOG_LEVEL_DEBUG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            logLevelMap[LinkMicLogLevel.VAR_LINK_MIC_LOG_LEVEL_WARN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            logLevelMap[LinkMicLogLevel.VAR_LINK_MIC_LOG_LEVEL_ERROR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // Stored after all five stores have been tried.
        SWITCH_MAP_LINK_MIC_LOG_LEVEL = logLevelMap;
        // LinkMicEncodeType: JSON and PROTOBUF are referenced, with nothing stored.
        LinkMicEncodeType.values();
        try {
            LinkMicEncodeType.VAR_LINK_MIC_ENCODE_TYPE_JSON.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicEncodeType.VAR_LINK_MIC_ENCODE_TYPE_PROTOBUF.ordinal();
        } catch (NoSuchFieldError e) {}
        // LinkMicInteractAudioCodecType table: HE is 1 and LC is 2.
        int[] audioCodecTypeMap = new int[LinkMicInteractAudioCodecType.values().length];
        try {
            audioCodecTypeMap[LinkMicInteractAudioCodecType.VAR_LINK_MIC_INTERACT_AUDIO_CODEC_TYPE_HE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            audioCodecTypeMap[LinkMicInteractAudioCodecType.VAR_LINK_MIC_INTERACT_AUDIO_CODEC_TYPE_LC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        SWITCH_MAP_LINK_MIC_INTERACT_AUDIO_CODEC_TYPE = audioCodecTypeMap;
        // LinkMicRtcUserOfflineReason: QUIT, DROPPED and BECOME_AUDIENCE are referenced, with
        // nothing stored.
        LinkMicRtcUserOfflineReason.values();
        try {
            LinkMicRtcUserOfflineReason.VAR_LINK_MIC_RTC_USER_OFFLINE_REASON_QUIT.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicRtcUserOfflineReason.VAR_LINK_MIC_RTC_USER_OFFLINE_REASON_DROPPED.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicRtcUserOfflineReason.VAR_LINK_MIC_RTC_USER_OFFLINE_REASON_BECOME_AUDIENCE.ordinal();
        } catch (NoSuchFieldError e) {}
        // LinkMicInteractForwardStreamState: IDLE, SUCCESS and FAILURE are referenced, with
        // nothing stored.
        LinkMicInteractForwardStreamState.values();
        try {
            LinkMicInteractForwardStreamState.VAR_LINK_MIC_INTERACT_FORWARD_STREAM_STATE_IDLE.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicInteractForwardStreamState.VAR_LINK_MIC_INTERACT_FORWARD_STREAM_STATE_SUCCESS.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicInteractForwardStreamState.VAR_LINK_MIC_INTERACT_FORWARD_STREAM_STATE_FAILURE.ordinal();
        } catch (NoSuchFieldError e) {}
        // LinkMicInteractForwardStreamError: six constants, from OK to NOT_SUPPORT, are
        // referenced, with nothing stored.
        LinkMicInteractForwardStreamError.values();
        try {
            LinkMicInteractForwardStreamError.VAR_LINK_MIC_INTERACT_FORWARD_STREAM_ERROR_OK.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicInteractForwardStreamError.VAR_LINK_MIC_INTERACT_FORWARD_STREAM_ERROR_INVALID_ARGUMENT.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicInteractForwardStreamError.VAR_LINK_MIC_INTERACT_FORWARD_STREAM_ERROR_INVALID_TOKEN.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicInteractForwardStreamError.VAR_LINK_MIC_INTERACT_FORWARD_STREAM_ERROR_RESPONSE.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicInteractForwardStreamError.VAR_LINK_MIC_INTERACT_FORWARD_STREAM_ERROR_REMOTE_KICKED.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicInteractForwardStreamError.VAR_LINK_MIC_INTERACT_FORWARD_STREAM_ERROR_NOT_SUPPORT.ordinal();
        } catch (NoSuchFieldError e) {}
        // LinkMicPlayMode table: NORMAL, PK, FM, BIG_PARTY and MULTI_LINKER get 1 through 5. The
        // doubled PLAY_MODE in each constant name is used as declared.
        int[] playModeMap = new int[LinkMicPlayMode.values().length];
        try {
            playModeMap[LinkMicPlayMode.VAR_LINK_MIC_PLAY_MODE_PLAY_MODE_NORMAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            playModeMap[LinkMicPlayMode.VAR_LINK_MIC_PLAY_MODE_PLAY_MODE_PK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            playModeMap[LinkMicPlayMode.VAR_LINK_MIC_PLAY_MODE_PLAY_MODE_FM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            playModeMap[LinkMicPlayMode.VAR_LINK_MIC_PLAY_MODE_PLAY_MODE_BIG_PARTY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            playModeMap[LinkMicPlayMode.VAR_LINK_MIC_PLAY_MODE_PLAY_MODE_MULTI_LINKER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // Stored after all five stores have been tried.
        SWITCH_MAP_LINK_MIC_PLAY_MODE = playModeMap;
        // LinkMicRenderMode table: DEFAULT is 1 and SINGLE is 2.
        int[] renderModeMap = new int[LinkMicRenderMode.values().length];
        try {
            renderModeMap[LinkMicRenderMode.VAR_LINK_MIC_RENDER_MODE_RENDER_MODE_DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            renderModeMap[LinkMicRenderMode.VAR_LINK_MIC_RENDER_MODE_RENDER_MODE_SINGLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        SWITCH_MAP_LINK_MIC_RENDER_MODE = renderModeMap;
        // RtcLinkMicType table: NONE, CO_HOST, MULTI_GUEST and GAME_LINK get 1 through 4.
        int[] rtcLinkMicTypeMap = new int[RtcLinkMicType.values().length];
        try {
            rtcLinkMicTypeMap[RtcLinkMicType.VAR_RTC_LINK_MIC_TYPE_NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            rtcLinkMicTypeMap[RtcLinkMicType.VAR_RTC_LINK_MIC_TYPE_CO_HOST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            rtcLinkMicTypeMap[RtcLinkMicType.VAR_RTC_LINK_MIC_TYPE_MULTI_GUEST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            rtcLinkMicTypeMap[RtcLinkMicType.VAR_RTC_LINK_MIC_TYPE_GAME_LINK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        SWITCH_MAP_RTC_LINK_MIC_TYPE = rtcLinkMicTypeMap;
        // LinkMicTaskScene table: JOIN_RTC_CHANNEL is 1 and PRE_JOIN_RTC_CHANNEL is 2.
        int[] taskSceneMap = new int[LinkMicTaskScene.values().length];
        try {
            taskSceneMap[LinkMicTaskScene.VAR_LINK_MIC_TASK_SCENE_JOIN_RTC_CHANNEL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            taskSceneMap[LinkMicTaskScene.VAR_LINK_MIC_TASK_SCENE_PRE_JOIN_RTC_CHANNEL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        SWITCH_MAP_LINK_MIC_TASK_SCENE = taskSceneMap;
        // LinkMicTimerType table with eleven entries, APPLY at 1 through WAIT_CROSS_DATA at 11.
        int[] timerTypeMap = new int[LinkMicTimerType.values().length];
        try {
            timerTypeMap[LinkMicTimerType.VAR_LINK_MIC_TIMER_TYPE_APPLY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            timerTypeMap[LinkMicTimerType.VAR_LINK_MIC_TIMER_TYPE_INVITE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            timerTypeMap[LinkMicTimerType.VAR_LINK_MIC_TIMER_TYPE_FIRST_FRAME_INNER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            timerTypeMap[LinkMicTimerType.VAR_LINK_MIC_TIMER_TYPE_FIRST_FRAME_CROSS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            timerTypeMap[LinkMicTimerType.VAR_LINK_MIC_TIMER_TYPE_COMPENSATE_IM.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            timerTypeMap[LinkMicTimerType.VAR_LINK_MIC_TIMER_TYPE_AUDIENCE_START.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            timerTypeMap[LinkMicTimerType.VAR_LINK_MIC_TIMER_TYPE_FORWARD_STREAM.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            timerTypeMap[LinkMicTimerType.VAR_LINK_MIC_TIMER_TYPE_AUX_STREAM.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            timerTypeMap[LinkMicTimerType.VAR_LINK_MIC_TIMER_TYPE_STATE_AGGREGATE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            timerTypeMap[LinkMicTimerType.VAR_LINK_MIC_TIMER_TYPE_PREVIEW_COUNT_DOWN.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            timerTypeMap[LinkMicTimerType.VAR_LINK_MIC_TIMER_TYPE_WAIT_CROSS_DATA.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        // Stored after all eleven stores have been tried.
        SWITCH_MAP_LINK_MIC_TIMER_TYPE = timerTypeMap;
        // LinkMicLiveRoomMode: seven constants are referenced, with nothing stored.
        LinkMicLiveRoomMode.values();
        try {
            LinkMicLiveRoomMode.VAR_LINK_MIC_LIVE_ROOM_MODE_NORMAL.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicLiveRoomMode.VAR_LINK_MIC_LIVE_ROOM_MODE_OBS.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicLiveRoomMode.VAR_LINK_MIC_LIVE_ROOM_MODE_MEDIA.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicLiveRoomMode.VAR_LINK_MIC_LIVE_ROOM_MODE_AUDIO.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicLiveRoomMode.VAR_LINK_MIC_LIVE_ROOM_MODE_SCREEN.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicLiveRoomMode.VAR_LINK_MIC_LIVE_ROOM_MODE_LIVE_STUDIO.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicLiveRoomMode.VAR_LINK_MIC_LIVE_ROOM_MODE_LIVE_VOICE.ordinal();
        } catch (NoSuchFieldError e) {}
        // LinkMicSdkScene: UNION, CO_HOST, MULTI_GUEST and GAME_LINK are referenced, with nothing
        // stored. They share names with RtcLinkMicType but belong to a different enum.
        LinkMicSdkScene.values();
        try {
            LinkMicSdkScene.VAR_LINK_MIC_SDK_SCENE_UNION.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicSdkScene.VAR_LINK_MIC_SDK_SCENE_CO_HOST.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicSdkScene.VAR_LINK_MIC_SDK_SCENE_MULTI_GUEST.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicSdkScene.VAR_LINK_MIC_SDK_SCENE_GAME_LINK.ordinal();
        } catch (NoSuchFieldError e) {}
        // LinkMicLayoutErrorCode table with 23 entries. NO_ERROR takes 1, so even the no-error
        // code reads as nonzero and 0 stays reserved for unlisted constants.
        int[] layoutErrorCodeMap = new int[LinkMicLayoutErrorCode.values().length];
        try {
            layoutErrorCodeMap[LinkMicLayoutErrorCode.VAR_LINK_MIC_LAYOUT_ERROR_CODE_NO_ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            layoutErrorCodeMap[LinkMicLayoutErrorCode.VAR_LINK_MIC_LAYOUT_ERROR_CODE_IM_API_LAYOUT_STATE_INVALID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            layoutErrorCodeMap[LinkMicLayoutErrorCode.VAR_LINK_MIC_LAYOUT_ERROR_CODE_IM_API_SPOT_LIST_IS_EMPTY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            layoutErrorCodeMap[LinkMicLayoutErrorCode.VAR_LINK_MIC_LAYOUT_ERROR_CODE_IM_API_LAYOUT_KEY_IS_EMPTY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            layoutErrorCodeMap[LinkMicLayoutErrorCode.VAR_LINK_MIC_LAYOUT_ERROR_CODE_SAME_LAYOUT_INFO.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            layoutErrorCodeMap[LinkMicLayoutErrorCode.VAR_LINK_MIC_LAYOUT_ERROR_CODE_NOT_START_FULL_SCREEN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            // The four QUERY_LAYOUT_MODEL_ERROR codes take 7 through 10 in the order
            // DESERIALIZE_FAILED, OUT_OF_LIFE_CYCLE, FILE_NOT_FOUND, IO_FAILED.
            layoutErrorCodeMap[LinkMicLayoutErrorCode.VAR_LINK_MIC_LAYOUT_ERROR_CODE_QUERY_LAYOUT_MODEL_ERROR_DESERIALIZE_FAILED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            layoutErrorCodeMap[LinkMicLayoutErrorCode.VAR_LINK_MIC_LAYOUT_ERROR_CODE_QUERY_LAYOUT_MODEL_ERROR_OUT_OF_LIFE_CYCLE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            layoutErrorCodeMap[LinkMicLayoutErrorCode.VAR_LINK_MIC_LAYOUT_ERROR_CODE_QUERY_LAYOUT_MODEL_ERROR_FILE_NOT_FOUND.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            layoutErrorCodeMap[LinkMicLayoutErrorCode.VAR_LINK_MIC_LAYOUT_ERROR_CODE_QUERY_LAYOUT_MODEL_ERROR_IO_FAILED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            layoutErrorCodeMap[LinkMicLayoutErrorCode.VAR_LINK_MIC_LAYOUT_ERROR_CODE_LINK_LAYOUT_LAYOUT_KEY_BLOCK.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            layoutErrorCodeMap[LinkMicLayoutErrorCode.VAR_LINK_MIC_LAYOUT_ERROR_CODE_LINK_LAYOUT_KEY_NOT_MATCH.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            layoutErrorCodeMap[LinkMicLayoutErrorCode.VAR_LINK_MIC_LAYOUT_ERROR_CODE_LINK_LAYOUT_PIPELINE_CREATE_FAILED.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            layoutErrorCodeMap[LinkMicLayoutErrorCode.VAR_LINK_MIC_LAYOUT_ERROR_CODE_LINK_LAYOUT_BIZ_CONTAINER_PARAMS_INVALID.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            layoutErrorCodeMap[LinkMicLayoutErrorCode.VAR_LINK_MIC_LAYOUT_ERROR_CODE_LINK_LAYOUT_EMPTY_LAYOUT_CONTAINER_CONFIGS.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            layoutErrorCodeMap[LinkMicLayoutErrorCode.VAR_LINK_MIC_LAYOUT_ERROR_CODE_SEI_LAYOUT_KEY_IS_EMPTY.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            layoutErrorCodeMap[LinkMicLayoutErrorCode.VAR_LINK_MIC_LAYOUT_ERROR_CODE_LAYOUT_MODEL_PARAMS_IS_INVALID.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            layoutErrorCodeMap[LinkMicLayoutErrorCode.VAR_LINK_MIC_LAYOUT_ERROR_CODE_LAYOUT_MODEL_IS_NONE.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            layoutErrorCodeMap[LinkMicLayoutErrorCode.VAR_LINK_MIC_LAYOUT_ERROR_CODE_LAYOUT_MODEL_PARSE_FAILED.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            layoutErrorCodeMap[LinkMicLayoutErrorCode.VAR_LINK_MIC_LAYOUT_ERROR_CODE_EXTRA_GECKO_RES_UPDATED_FAILURE.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            layoutErrorCodeMap[LinkMicLayoutErrorCode.VAR_LINK_MIC_LAYOUT_ERROR_CODE_ONLY_UPDATE_LAYOUT_DATA.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            layoutErrorCodeMap[LinkMicLayoutErrorCode.VAR_LINK_MIC_LAYOUT_ERROR_CODE_LINK_IS_CLOSE.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            layoutErrorCodeMap[LinkMicLayoutErrorCode.VAR_LINK_MIC_LAYOUT_ERROR_CODE_LINK_IS_NOT_CONNECTED.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        // Last table stored. Every static final field declared above has now been assigned exactly
        // once, which the language requires of a blank static final before the static block ends.
        SWITCH_MAP_LINK_MIC_LAYOUT_ERROR_CODE = layoutErrorCodeMap;
        // LinkMicLayoutDriveStep: six constants are referenced, with nothing stored.
        LinkMicLayoutDriveStep.values();
        try {
            LinkMicLayoutDriveStep.VAR_LINK_MIC_LAYOUT_DRIVE_STEP_MEDIA_TRANS.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicLayoutDriveStep.VAR_LINK_MIC_LAYOUT_DRIVE_STEP_PARSE_SEI.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicLayoutDriveStep.VAR_LINK_MIC_LAYOUT_DRIVE_STEP_CALCU_LAYOUT.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicLayoutDriveStep.VAR_LINK_MIC_LAYOUT_DRIVE_STEP_RENDER_LAYOUT.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicLayoutDriveStep.VAR_LINK_MIC_LAYOUT_DRIVE_STEP_PARSE_LAYOUT_INFO.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicLayoutDriveStep.VAR_LINK_MIC_LAYOUT_DRIVE_STEP_QUERY_LAYOUT_MODEL.ordinal();
        } catch (NoSuchFieldError e) {}
        // LinkMicLayoutQosMonitorKey: its single constant PULL_STREAM is referenced, with nothing
        // stored.
        LinkMicLayoutQosMonitorKey.values();
        try {
            LinkMicLayoutQosMonitorKey.VAR_LINK_MIC_LAYOUT_QOS_MONITOR_KEY_PULL_STREAM.ordinal();
        } catch (NoSuchFieldError e) {}
        // LinkMicDslSource: six constants, from ORIGIN to SEI, are referenced, with nothing
        // stored.
        LinkMicDslSource.values();
        try {
            LinkMicDslSource.VAR_LINK_MIC_DSL_SOURCE_ORIGIN.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicDslSource.VAR_LINK_MIC_DSL_SOURCE_GECKO.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicDslSource.VAR_LINK_MIC_DSL_SOURCE_GECKO_CDN.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicDslSource.VAR_LINK_MIC_DSL_SOURCE_CACHE.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicDslSource.VAR_LINK_MIC_DSL_SOURCE_LOCAL.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicDslSource.VAR_LINK_MIC_DSL_SOURCE_SEI.ordinal();
        } catch (NoSuchFieldError e) {}
        // LinkMicLayoutScene: five constants are referenced, with nothing stored. This is the
        // final step of the static block, so once these touches finish the class is fully
        // initialized.
        LinkMicLayoutScene.values();
        try {
            LinkMicLayoutScene.VAR_LINK_MIC_LAYOUT_SCENE_IN_ROOM.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicLayoutScene.VAR_LINK_MIC_LAYOUT_SCENE_FEED.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicLayoutScene.VAR_LINK_MIC_LAYOUT_SCENE_SEARCH.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            LinkMicLayoutScene.VAR_LINK_MIC_LAYOUT_SCENE_PAD_PORTRAIT.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            // A missing PAD_LANDSCAPE is absorbed here like every other absent constant. Nothing
            // after it can be skipped, since it is the last statement.
            LinkMicLayoutScene.VAR_LINK_MIC_LAYOUT_SCENE_PAD_LANDSCAPE.ordinal();
        } catch (NoSuchFieldError e) {}
    }
}
