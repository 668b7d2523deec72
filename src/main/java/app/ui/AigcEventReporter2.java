/*
 * Builds analytics events for AI creation flows. Each method copies its arguments into a fresh
 * ParamsBuilder under fixed keys, turning numbers and booleans into text, and hands the params to
 * EventTracker43.onEventV3 with a fixed event name. Only the load-suggest and generate reports
 * check AigcSwitchConfig.ENABLED; the others always send. The two editor helpers read the creation
 * id, shoot way and content source from a VideoPublishEditModel, then pass them to
 * reportClickAiCreateButton with a fixed page name.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class AigcEventReporter2 {

    public static final AigcEventReporter2 INSTANCE = new AigcEventReporter2();

    /** load_prompt_suggest：加载 Prompt 推荐的状态与耗时。 */
    public static void reportLoadPromptSuggest(boolean isSuccess, Integer errorCode, String errorMsg,
            long durationTotal, long durationUpload) {
        // Skips the whole event when the switch is off. getValue() must return a non-null Boolean,
        // or the cast and unboxing fail.
        if (!(Boolean) AigcSwitchConfig.ENABLED.getValue()) {
            return;
        }
        // A new builder is made for each call, so parameters from one event never reach another.
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        // 成功记为 0，失败记为 1
        paramsBuilder.putSanitized("status", String.valueOf(!isSuccess ? 1 : 0));
        // A null code becomes an empty string rather than "null"; for example, 404 is sent as
        // "404".
        paramsBuilder.putSanitized(
                "error_code", errorCode != null ? errorCode.toString() : "");
        // The message goes in as is under error_domain. Durations are sent as decimal text, so
        // 1500 becomes "1500".
        paramsBuilder.putSanitized("error_domain", errorMsg);
        paramsBuilder.putSanitized("duration_total", String.valueOf(durationTotal));
        paramsBuilder.putSanitized("duration_upload", String.valueOf(durationUpload));
        EventTracker43.onEventV3("load_prompt_suggest", paramsBuilder.params);
    }

    /** generate_ai_create：AI 创作状态、额度、耗时等指标。 */
    public static void reportGenerateAiCreate(String taskType, int nRefImage, int quoteTotal,
            int nReferenceImage, String modelReqKey, boolean isSuccess, Integer errorCode,
            String errorMsg, long durationTotal, long durationUpload) {
        if (!(Boolean) AigcSwitchConfig.ENABLED.getValue()) {
            return;
        }
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putSanitized("task_type", taskType);
        // Counts are sent as decimal text, and quota_remain is filled from the nReferenceImage
        // argument.
        paramsBuilder.putSanitized("ref_image_num", String.valueOf(nRefImage));
        paramsBuilder.putSanitized("quota_total", String.valueOf(quoteTotal));
        paramsBuilder.putSanitized("quota_remain", String.valueOf(nReferenceImage));
        paramsBuilder.putSanitized("model_req_key", modelReqKey);
        // 成功记为 0，失败记为 1
        paramsBuilder.putSanitized("status", String.valueOf(!isSuccess ? 1 : 0));
        paramsBuilder.putSanitized(
                "error_code", errorCode != null ? errorCode.toString() : "");
        paramsBuilder.putSanitized("error_domain", errorMsg);
        paramsBuilder.putSanitized("duration_total", String.valueOf(durationTotal));
        paramsBuilder.putSanitized("duration_upload", String.valueOf(durationUpload));
        EventTracker43.onEventV3("generate_ai_create", paramsBuilder.params);
    }

    /** ai_create_prompt_guide：Prompt 引导操作及参考图数量。 */
    public static void reportAiCreatePromptGuide(EditSaveOption action, int nRefImage) {
        // No switch check here. action must be non-null because its value field is read directly.
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        // The key senerio is sent with that exact spelling and the constant value create_video.
        paramsBuilder.putSanitized("senerio", "create_video");
        paramsBuilder.putSanitized("action", action.value);
        // putInt takes the value before the key, the reverse of putSanitized's order.
        paramsBuilder.putInt(nRefImage, "ref_image_num");
        EventTracker43.onEventV3("ai_create_prompt_guide", paramsBuilder.params);
    }

    /** ai_create_entrance_show：AI 创作入口曝光。 */
    public static void reportAiCreateEntranceShow(String creationId, String shootWay, String contentSource, PageName PageName,
            CreateEntryType CreateEntryType, boolean isFromPip, ContentTypeTag ContentTypeTag) {
        // PageName, CreateEntryType and ContentTypeTag must be non-null because their fields are
        // read directly. isFromPip is sent as "true" or "false".
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putSanitized("creation_id", creationId);
        paramsBuilder.putSanitized("shoot_way", shootWay);
        paramsBuilder.putSanitized("content_source", contentSource);
        paramsBuilder.putSanitized("enter_from", PageName.name);
        paramsBuilder.putSanitized("click_from", CreateEntryType.name);
        paramsBuilder.putSanitized("button_name", ContentTypeTag.value);
        paramsBuilder.putSanitized("is_from_pip", String.valueOf(isFromPip));
        EventTracker43.onEventV3("ai_create_entrance_show", paramsBuilder.params);
    }

    /** click_text_to_video_panel：文生视频面板按钮点击。 */
    public static void reportTextToVideoPanelClick(CreateEntryType CreateEntryType, ClickEvent7 event) {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        // Unlike the entrance events, enter_source applies String.valueOf to the whole
        // CreateEntryType rather than to its name field, so a null type is sent as "null".
        paramsBuilder.putSanitized("enter_source", String.valueOf(CreateEntryType));
        paramsBuilder.putSanitized("click_button_name", event.name);
        EventTracker43.onEventV3("click_text_to_video_panel", paramsBuilder.params);
    }

    /** click_text_to_image_panel：文生图面板按钮点击。 */
    public static void reportTextToImagePanelClick(CreateEntryType CreateEntryType, ClickEvent7 event) {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putSanitized("enter_source", String.valueOf(CreateEntryType));
        paramsBuilder.putSanitized("click_button_name", event.name);
        EventTracker43.onEventV3("click_text_to_image_panel", paramsBuilder.params);
    }

    /** click_ai_create_button：AI 创作入口点击。 */
    public static void reportClickAiCreateButton(String creationId, String shootWay, String contentSource, PageName PageName,
            CreateEntryType CreateEntryType, boolean isFromPip, ContentTypeTag ContentTypeTag) {
        // Uses the same seven keys as the entrance-show event and differs only in the event name.
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putSanitized("creation_id", creationId);
        paramsBuilder.putSanitized("shoot_way", shootWay);
        paramsBuilder.putSanitized("content_source", contentSource);
        paramsBuilder.putSanitized("enter_from", PageName.name);
        paramsBuilder.putSanitized("click_from", CreateEntryType.name);
        paramsBuilder.putSanitized("button_name", ContentTypeTag.value);
        paramsBuilder.putSanitized("is_from_pip", String.valueOf(isFromPip));
        EventTracker43.onEventV3("click_ai_create_button", paramsBuilder.params);
    }

    /** 视频编辑页/编辑器 AI 创作入口点击上报。 */
    public static void reportEditorAiCreateClick(VideoPublishEditModel videoPublishEditModel,
            CreateEntryType CreateEntryType, ContentTypeTag ContentTypeTag, boolean isFromPip) {
        // A null model gives an empty creation id, shoot way and content source. The null checks
        // in the final call also turn null getter results into empty strings.
        String creationId = videoPublishEditModel != null
                ? videoPublishEditModel.getCreationId()
                : "";
        String shootWay = videoPublishEditModel != null
                ? CreationIdResolver.resolveShootWay(videoPublishEditModel, null)
                : "";
        String contentSource = videoPublishEditModel != null
                ? PublishEditHelper3.getContentSourceType(videoPublishEditModel)
                : "";
        // enter_from is fixed to EditProVideoEditPage.PAGE_NAME, and the caller's isFromPip is
        // passed through.
        reportClickAiCreateButton(creationId != null ? creationId : "", shootWay != null
                ? shootWay : "", contentSource != null
                ? contentSource : "", EditProVideoEditPage.PAGE_NAME,
                CreateEntryType, isFromPip, ContentTypeTag);
    }

    /** 草稿/可编辑视频场景下 AI 创作入口点击上报。 */
    public static void reportEditorAiCreateClickDefault(VideoPublishEditModel videoPublishEditModel,
            CreateEntryType CreateEntryType, ContentTypeTag ContentTypeTag) {
        // Reads the same three values as reportEditorAiCreateClick, but enter_from is
        // ShootWayEditor.PAGE_NAME and is_from_pip is always sent as false.
        String creationId = videoPublishEditModel != null
                ? videoPublishEditModel.getCreationId()
                : "";
        String shootWay = videoPublishEditModel != null
                ? CreationIdResolver.resolveShootWay(videoPublishEditModel, null)
                : "";
        String contentSource = videoPublishEditModel != null
                ? PublishEditHelper3.getContentSourceType(videoPublishEditModel)
                : "";
        reportClickAiCreateButton(creationId != null ? creationId : "", shootWay != null
                ? shootWay : "", contentSource != null
                ? contentSource : "", ShootWayEditor.PAGE_NAME,
                CreateEntryType, false, ContentTypeTag);
    }
}
