/*
 * Sends filter-panel analytics events and fills shared creation parameters. Each report method
 * builds a base parameter object through EventReporter12.buildEvent with -1L and (-1, -1), adds
 * is_editor_pro "1" and its own keys, then sends the params under its event name through
 * EventTracker43.trackEventAll. fillCommonParams instead writes into a caller-owned map and
 * derives enter_from from several model flags in a fixed priority order.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

object FilterReporter {
    private const val KEY_IS_EDITOR_PRO = "is_editor_pro"
    private const val KEY_ENTER_WAY = "enter_way"

    /**
     * click_modify_entrance 上报，附带 is_editor_pro 和 enter_way。
     */
    fun reportModifyEntrance(
        publishEditModel: VideoPublishEditModel,
        editorContext: EditorContext2?,
        enterWay: String,
    ) {
        val paramMap = EventReporter12.buildEvent(
            -1L,
            publishEditModel,
            editorContext,
            Pair(-1, -1),
        )
        paramMap.putString(KEY_IS_EDITOR_PRO, "1")
        paramMap.putString(KEY_ENTER_WAY, enterWay)
        EventTracker43.trackEventAll("click_modify_entrance", paramMap.params)
    }

    /**
     * filter_guidance_show 上报，附带 enter_way 和 is_editor_pro。
     */
    fun reportGuidanceShow(
        publishEditModel: VideoPublishEditModel,
        editorContext: EditorContext2?,
        enterWay: String,
    ) {
        val paramMap = EventReporter12.buildEvent(
            -1L,
            publishEditModel,
            editorContext,
            Pair(-1, -1),
        )
        // enterWay is passed through unchanged, so an empty string is reported as empty.
        paramMap.putString(KEY_ENTER_WAY, enterWay)
        paramMap.putString(KEY_IS_EDITOR_PRO, "1")
        EventTracker43.trackEventAll("filter_guidance_show", paramMap.params)
    }

    /**
     * filter_panel_show 上报，附带 is_from_create_template 和 is_editor_pro。
     */
    fun reportPanelShow(
        publishEditModel: VideoPublishEditModel,
        editorContext: EditorContext2?,
    ) {
        // Reported as "1" or "0" from the template data flag.
        val isFromCreateTemplate = if (publishEditModel.creativeModel.pugcTemplateData.isFromCreateTemplate) "1" else "0"
        val paramMap = EventReporter12.buildEvent(
            -1L,
            publishEditModel,
            editorContext,
            Pair(-1, -1),
        )
        paramMap.putString("is_from_create_template", isFromCreateTemplate)
        paramMap.putString(KEY_IS_EDITOR_PRO, "1")
        EventTracker43.trackEventAll("filter_panel_show", paramMap.params)
    }

    /**
     * 通用事件参数填充，统一补齐 is_editor_pro/creation_id/enter_from 等。
     */
    fun fillCommonParams(publishEditModel: VideoPublishEditModel, paramMap: MutableMap<String, String>) {
        // The pair's first value is reported as video_cnt and its second as pic_cnt.
        val contentSourceType = MediaCountUtils.getMediaCounts(publishEditModel)
        val videoCount = contentSourceType.first
        val imageCount = contentSourceType.second
        var creationId = ""
        var shootWay = ""
        var contentSource = ""
        var contentType = ""
        var creationDuration = ""
        // draft_way is always general_draft_list, whatever the model holds.
        val draftWay = "general_draft_list"
        var enterFrom = ""
        var picCnt = ""
        var videoCnt = ""

        run {
            creationId = publishEditModel.creationId
        }
        run {
            // A null shoot way leaves shoot_way as an empty string.
            if (publishEditModel.mShootWay != null) {
                shootWay = publishEditModel.mShootWay
            }
        }
        run {
            contentSource = PublishEditHelper3.getContentSourceType(publishEditModel)
        }
        run {
            contentType = PublishEditHelper3.getContentTypeStr(publishEditModel)
        }
        run {
            creationDuration = publishEditModel.previewInfo.previewVideoLength.toString()
        }
        // enter_from starts as the model's value, or video_edit_page when that is null or empty;
        // each later check overrides the earlier ones.
        if (publishEditModel.enterFrom == null || publishEditModel.enterFrom == "") {
            enterFrom = "video_edit_page"
        } else {
            enterFrom = (publishEditModel.enterFrom ?: "video_edit_page")
        }
        // fromEditType 0, 2, 3 or 4 replaces any model-supplied enter_from with video_edit_page;
        // other values keep it.
        if (publishEditModel.editorProModel.fromEditType == 0 ||
            publishEditModel.editorProModel.fromEditType == 2 ||
            publishEditModel.editorProModel.fromEditType == 3 ||
            publishEditModel.editorProModel.fromEditType == 4
        ) {
            enterFrom = "video_edit_page"
        }
        // The album entry source page replaces the edit-type choice above.
        if (VideoEditPageUtils.isEditorProInAlbum(publishEditModel)) {
            enterFrom = VideoEditPageUtils.getEntrySourcePage(publishEditModel)
        }
        if (VideoEditPageUtils.isPugcCreateTemplate(publishEditModel)) {
            enterFrom = "video_shoot_page"
        }
        if (VideoEditPageUtils.isFromEditTab(publishEditModel)) {
            enterFrom = "shoot_page_edit_tab"
        }
        // Because later checks win, the priority from highest is: deep link (external_link),
        // anchor scheme (fyp_anchor), edit tab, create-template, album entry. Example: a deep link
        // opened from the edit tab reports external_link.
        if (EditModelMetrics.isAnchorScheme(publishEditModel.creativeModel.editorProSchemeModel)) {
            enterFrom = "fyp_anchor"
        }
        if (publishEditModel.creativeModel.editorProSchemeModel.isDeepLink) {
            enterFrom = "external_link"
        }
        run {
            picCnt = imageCount.toString()
        }
        run {
            videoCnt = videoCount.toString()
        }
        val isFromCreateTemplate = if (publishEditModel.creativeModel.pugcTemplateData.isFromCreateTemplate) "1" else "0"
        // putAll overwrites any of these keys already in paramMap, so the caller's values for them
        // are replaced, while the caller's other keys, such as enter_way or tab_key, are kept.
        paramMap.putAll(
            mapOf(
                "creation_id" to creationId,
                "shoot_way" to shootWay,
                "content_source" to contentSource,
                "content_type" to contentType,
                "creation_duration" to creationDuration,
                "draft_way" to draftWay,
                "enter_from" to enterFrom,
                "pic_cnt" to picCnt,
                "video_cnt" to videoCnt,
                "is_from_create_template" to isFromCreateTemplate,
                "is_editor_pro" to "1",
            ),
        )
    }
}
