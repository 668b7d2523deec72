/*
 * Builds and sends analytics events for the cutout (matting) tool. Most report methods start from
 * buildCommonParams, which gathers login state, main-track versus pip entry, edit-tab origin,
 * entrance type and creation id. They then add event-specific fields and pass the params map to
 * EventTracker43.trackEventAll. Each event is also written to ToolsLog under the CutoutMobEvent
 * tag, except reportLoadCustomEffectList, which builds its params from scratch and logs nothing.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.gamora.editorpro.EditorProNleSync;

public final class CutoutMobReporter {
    public static final CutoutMobReporter INSTANCE = new CutoutMobReporter();

    /**
     * Never returns null. A missing open tool type becomes "unknown" for edit_tab_entrance, and a
     * null creation id becomes an empty string. is_editor_pro is always 1. putInt takes the value
     * first and the key second, the opposite of putString.
     */
    public static EventParams7 buildCommonParams(VideoPublishEditModel model, boolean isMainTrack) {
        boolean isLogin = ServiceLocator30.getInstance().getAccountService().isLogin();
        String enterFrom = isMainTrack ? "main" : "pip";
        int isFromEditTab = VideoEditPageUtils.isFromEditTab(model) ? 1 : 0;
        EditorProModel editorProModel = model == null ? null : model.getEditorProModel();
        String openEditToolType = editorProModel == null ? null : editorProModel.getOpenEditToolType();
        if (openEditToolType == null) {
            openEditToolType = "unknown";
        }
        String creationId = CreationIdResolver.getCreationId(model);
        if (creationId == null) {
            creationId = "";
        }
        ToolsLog.log(LogTag2.DEFAULT, "CutoutMobEvent", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("createCutoutCommonParams isMainTrack = ").append(isMainTrack).append(" isFromEditorTab = ").append(isFromEditTab).append(", editorTabEntrance = ").append(openEditToolType).append(", enterFrom = ").append(enterFrom).append(", isLogin = ").append(isLogin ? "1" : "0").append(", isEditorPro = ").append(1).append(", creationId = ").append(creationId)));
        EventParams7 params = new EventParams7();
        params.putInt(isFromEditTab, "is_from_edit_tab");
        params.putString("edit_tab_entrance", openEditToolType);
        params.putString("enter_from", enterFrom);
        params.putString("is_login", isLogin ? "1" : "0");
        params.putInt(1, "is_editor_pro");
        params.putString("creation_id", creationId);
        return params;
    }

    /**
     * Sends adjust_brush_size with the brush value exactly as given; a null model sends nothing.
     */
    public static void reportAdjustBrushSize(VideoPublishEditModel model, String brushSize, boolean isMainTrack) {
        if (model != null) {
            ToolsLog.log(LogTag2.DEFAULT, "CutoutMobEvent", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("mobAdjustBrushSize isMainTrack = ").append(isMainTrack).append(" brushSize:").append(brushSize)));
            EventParams7 params = buildCommonParams(model, isMainTrack);
            params.putString("adjust_brush_value", brushSize);
            EventTracker43.trackEventAll("adjust_brush_size", params.params);
        }
    }

    public static void reportApplyCutout(VideoPublishEditModel model, boolean isLongPress, boolean isMainTrack, long costMs, MattingType2 cutoutType, String brushSize) {
        // A zero cost is handled like a null model and sends nothing. Any other cost, including a
        // negative one, is reported as duration.
        if (model == null || costMs == 0) {
            return;
        }
        String enterMethod = isLongPress ? "long_press" : "click_button";
        // Coming from the edit tab overrides the gesture, so enter_method is long_press or
        // click_button only otherwise.
        if (VideoEditPageUtils.isFromEditTab(model)) {
            enterMethod = "shoot_page_edit_tab";
        }
        int isCutoutTool = EditorProNleSync.isCutoutTool(model) ? 1 : 0;
        ToolsLog.log(LogTag2.DEFAULT, "CutoutMobEvent", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("mobApplyCutOut costMs:").append(costMs).append(" cutoutType:").append(cutoutType).append(" brushSize:").append(brushSize).append(" isMainTrack:").append(isMainTrack).append(" isFromEditorTabCutout:").append(isCutoutTool)));
        EventParams7 params = buildCommonParams(model, isMainTrack);
        params.putString("enter_method", enterMethod);
        params.putLong(costMs, "duration");
        params.putString("cutout_type", cutoutType.getValue());
        params.putString("adjust_brush_value", brushSize);
        params.putInt(isCutoutTool, "is_from_edit_tab_cutout");
        // The params go to CreationLogHelper.addCreativeParams, together with the creative model,
        // before tracking.
        CreationLogHelper.addCreativeParams(model.creativeModel, params);
        EventTracker43.trackEventAll("apply_cutout", params.params);
    }

    public static void reportCancelCutout(VideoPublishEditModel model, boolean isLongPress, boolean isMainTrack, MattingType2 cutoutType, EditInterruptReason cancelReason) {
        if (model != null) {
            ToolsLog.log(LogTag2.DEFAULT, "CutoutMobEvent", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("mobCancelCutOut isMainTrack = ").append(isMainTrack).append(" cancelReason:").append(cancelReason.getValue())));
            String enterMethod = isLongPress ? "long_press" : "click_button";
            String enterMethod2 = VideoEditPageUtils.isFromEditTab(model) ? "shoot_page_edit_tab" : enterMethod;
            // For a draft with BooleanFlag off, the reason sent is AFTER_DRAFT_RECOVER whatever
            // cancelReason is. The log line above still shows the original cancelReason.
            EditInterruptReason reason = model.creativeModel.draftInfoModel.isDraft && !BooleanFlag.isFlagEnabled() ? EditInterruptReason.AFTER_DRAFT_RECOVER : cancelReason;
            int isCutoutTool = EditorProNleSync.isCutoutTool(model) ? 1 : 0;
            EventParams7 params = buildCommonParams(model, isMainTrack);
            params.putString("reason", reason.getValue());
            params.putString("enter_method", enterMethod2);
            params.putInt(isCutoutTool, "is_from_edit_tab_cutout");
            params.putString("cutout_type", cutoutType.getValue());
            CreationLogHelper.addCreativeParams(model.creativeModel, params);
            EventTracker43.trackEventAll("cancel_cutout", params.params);
        }
    }

    /**
     * Sends click_auto_cutout with only the common params; a null model sends nothing.
     */
    public static void reportClickAutoCutout(VideoPublishEditModel model, boolean isMainTrack) {
        if (model != null) {
            ToolsLog.log(LogTag2.DEFAULT, "CutoutMobEvent", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("mobClickAutoCutout isMainTrack = ").append(isMainTrack)));
            EventTracker43.trackEventAll("click_auto_cutout", buildCommonParams(model, isMainTrack).params);
        }
    }

    /**
     * Unlike the other methods here, it has no null check on model and always reports as main
     * track.
     */
    public static void reportClickChroma(VideoPublishEditModel model) {
        ToolsLog.log(LogTag2.DEFAULT, "CutoutMobEvent", "mobClickChroma");
        EventTracker43.trackEventAll("click_chroma", buildCommonParams(model, true).params);
    }

    public static void reportClickCutout(VideoPublishEditModel model, boolean isMainTrack) {
        if (model != null) {
            ToolsLog.log(LogTag2.DEFAULT, "CutoutMobEvent", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("mobClickCutOut isMainTrack = ").append(isMainTrack)));
            String currentUserID = ServiceLocator30.getInstance().getAccountService().getCurrentUserID();
            Keva keva = CutoutHelper.cutoutRepo;
            // The guide start time is stored per user, under a key ending in the current user ID.
            // With no repository, start is 0, so elapsed equals the current epoch time and the
            // hint flag is 0.
            long start = keva == null ? 0L : keva.getLong(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ep_video_cutout_guide_start_").append(currentUserID)), 0L);
            long elapsed = System.currentTimeMillis() - start;
            // clicked within 3 seconds after the guide animation started
            boolean isAfterHint = 1 <= elapsed && elapsed < 3000;
            String enterMethod = VideoEditPageUtils.isFromEditTab(model) ? "shoot_page_edit_tab" : "click_button";
            int isCutoutTool = EditorProNleSync.isCutoutTool(model) ? 1 : 0;
            EventParams7 params = buildCommonParams(model, isMainTrack);
            params.putString("enter_method", enterMethod);
            params.putString("is_after_star_animation_hint", isAfterHint ? "1" : "0");
            params.putInt(isCutoutTool, "is_from_edit_tab_cutout");
            CreationLogHelper.addCreativeParams(model.creativeModel, params);
            EventTracker43.trackEventAll("click_cutout", params.params);
        }
    }

    /**
     * Sends click_manual_cutout with cutout_type; a null model sends nothing.
     */
    public static void reportClickManualCutout(VideoPublishEditModel model, MattingType2 cutoutType, boolean isMainTrack) {
        if (model != null) {
            ToolsLog.log(LogTag2.DEFAULT, "CutoutMobEvent", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("mobClickManualCutout isMainTrack = ").append(isMainTrack).append(" cutoutType:").append(cutoutType)));
            EventParams7 params = buildCommonParams(model, isMainTrack);
            params.putString("cutout_type", cutoutType.getValue());
            EventTracker43.trackEventAll("click_manual_cutout", params.params);
        }
    }

    /**
     * Reports dve_matting_duration without a null check. costMs is sent as duration, alongside
     * material width, height, duration, fps and size. isMainTrack shapes the params but is left
     * out of the log line.
     */
    public static void reportCutoutCost(VideoPublishEditModel model, long costMs, boolean isVideo, int width, int height, int fps, int duration, long videoFileSize, boolean isMainTrack) {
        ToolsLog.log(LogTag2.DEFAULT, "CutoutMobEvent", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("mobCutoutcostMs costMs = ").append(costMs).append(" isVideo = ").append(isVideo).append(" width = ").append(width).append(" height = ").append(height).append(" fps = ").append(fps).append(" videoDuration = ").append(duration).append(" videoFileSize = ").append(videoFileSize)));
        EventParams7 params = buildCommonParams(model, isMainTrack);
        params.putString("is_video", isVideo ? "1" : "0");
        params.putInt(width, "material_width");
        params.putInt(height, "material_height");
        params.putInt(duration, "material_duration");
        params.putInt(fps, "fps");
        params.putLong(videoFileSize, "material_size");
        params.putLong(costMs, "duration");
        EventTracker43.trackEventAll("dve_matting_duration", params.params);
    }

    /**
     * Sends cutout_panel_click with the button's value; a null model sends nothing.
     */
    public static void reportCutoutPanelClick(VideoPublishEditModel model, boolean isMainTrack, CutoutType2 clickButton) {
        if (model != null) {
            ToolsLog.log(LogTag2.DEFAULT, "CutoutMobEvent", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("mobCutoutPanelClick isMainTrack = ").append(isMainTrack).append(" clickButtonName:").append(clickButton.getValue())));
            EventParams7 params = buildCommonParams(model, isMainTrack);
            params.putString("click_button_name", clickButton.getValue());
            EventTracker43.trackEventAll("cutout_panel_click", params.params);
        }
    }

    /**
     * Reports dve_matting_success_rate. status is 1 for success, and the int cutoutType is sent as
     * its decimal string under matting_type.
     */
    public static void reportCutoutResult(VideoPublishEditModel model, int cutoutType, boolean isSuccess, String errorCode, String errorMsg, boolean isMainTrack) {
        ToolsLog.log(LogTag2.DEFAULT, "CutoutMobEvent", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("mobCutoutResult isSuccess = ").append(isSuccess).append(" errorCode = ").append(errorCode).append(" errorMsg = ").append(errorMsg)));
        EventParams7 params = buildCommonParams(model, isMainTrack);
        params.putString("error_code", errorCode);
        params.putString("error_msg", errorMsg);
        params.putString("matting_type", String.valueOf(cutoutType));
        params.putString("status", isSuccess ? "1" : "0");
        EventTracker43.trackEventAll("dve_matting_success_rate", params.params);
    }

    /**
     * Sends cutout_start with cutout_type; a null model sends nothing.
     */
    public static void reportCutoutStart(VideoPublishEditModel model, MattingType2 cutoutType, boolean isMainTrack) {
        if (model != null) {
            ToolsLog.log(LogTag2.DEFAULT, "CutoutMobEvent", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("mobCutoutStart isMainTrack = ").append(isMainTrack).append(" cutoutType:").append(cutoutType)));
            EventParams7 params = buildCommonParams(model, isMainTrack);
            params.putString("cutout_type", cutoutType.getValue());
            EventTracker43.trackEventAll("cutout_start", params.params);
        }
    }

    public static void reportLoadCustomEffectList(long costMs, Integer errorCode, String errorDomain, boolean success, boolean isMemoryCache) {
        // In this event, status is 0 on success and 1 on failure, so success=false gives status 1.
        int status = !success ? 1 : 0;
        EventParams7 params = new EventParams7();
        params.putString("status", String.valueOf(status));
        // Here status and duration are sent as strings, not through putInt or putLong.
        params.putString("duration", String.valueOf(costMs));
        params.putString("use_cache", isMemoryCache ? "1" : "0");
        // Error fields are added only on failure with a non-null code; errorDomain is added as
        // given, even if it is null.
        if (!success && errorCode != null) {
            params.putString("error_code", errorCode.toString());
            params.putString("error_domain", errorDomain);
        }
        EventTracker43.trackEventAll("load_custom_cutout_effect_list", params.params);
    }
}
