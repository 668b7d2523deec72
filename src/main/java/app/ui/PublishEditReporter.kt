/*
 * Builds analytics fields for a video about to be published, reading mostly from
 * VideoPublishEditModel and its creativeModel and, where given, the NLEModel edit tree.
 * addPublishParams is the main path. It first runs addAutoCutParams with enterFrom "publish", then
 * writes AI-creation, template, MV, complexity and fill-mode fields in a fixed order, so a later
 * setStr on the same key (followed_template_id, template_tags) replaces an earlier one.
 * addAutoCutParams branches on whether auto-cut mode is active, and both branches end in
 * EditEnterReporter.addEditEnterParams on the same bag. The put*Met* helpers write into a plain
 * string map instead, and several of them set the same two keys, so calling more than one on one
 * map keeps the last call's values.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.creative.model.AutoCutTitle
import com.ss.android.ugc.aweme.effect.ReuploadMetaData
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import org.json.JSONObject

/**
 * Holds no fields; each method reads its arguments plus global config and AB switches, and writes
 * only into the EventParams or map it is given.
 */
object PublishEditReporter {

    // ─────────────────────────────────────────────
    // AI 自拍风格参数
    // ─────────────────────────────────────────────

    fun addAiSelfParams(publishModel: VideoPublishEditModel, params: EventParams) {
        val aiSelfModel = publishModel.creativeModel.aiSelfModel
        // When styleName is empty nothing at all is written, so every AI self key is absent rather
        // than blank.
        if (StringParser.isNotEmpty(aiSelfModel.styleName)) {
            params.setStr("root_style_id", aiSelfModel.styleParentId)
            params.setStr("style_id", aiSelfModel.styleId)
            params.setStr("aime_task_id", aiSelfModel.taskId)
            params.setCount(aiSelfModel.aiSelfIsFromAlbumAiTab, "ai_self_is_from_album_ai_tab")
            params.setStr("style_selected_from", aiSelfModel.styleSelectedFrom)
            // A null isChildStyle counts as not a child style, so is_default_prompt is 0 only when
            // the flag is explicitly true.
            params.setCount(if (aiSelfModel.isChildStyle != true) 1 else 0, "is_default_prompt")
            // aime_entrance depends on the config switch, while every other key in this block
            // depends only on the non-empty style name.
            if (AimeEntranceConfig.isEnabled()) {
                params.setStr("aime_entrance", aiSelfModel.aimeEntrance)
            }
            if (VideoEditPageUtils.isFromShootPageEditTab(publishModel)) {
                params.setStr("aiself_click_from", "shoot_page_edit_tab")
            }
        }
    }

    // ─────────────────────────────────────────────
    // 主入口
    // ─────────────────────────────────────────────

    fun addPublishParams(
        nleModel: NLEModel?,
        publishModel: VideoPublishEditModel,
        params: EventParams,
    ) {
        // 1. 自动剪辑参数
        addAutoCutParams(nleModel, publishModel, params, "publish")

        // 2. AI 创作次数
        params.setCount(ModelUtils.getI2iCount(nleModel), "ai_create_i2i_cnt")
        params.setCount(ModelUtils.getI2vCount(nleModel), "ai_create_i2v_cnt")
        params.setCount(ModelUtils.getFl2vCount(nleModel), "ai_create_fl2v_cnt")

        // 3. 模板发布重试
        params.setCount(publishModel.creativeModel.pugcTemplateData.retryCount, "retry_count")

        // 4. 组合特效模板
        if (publishModel.creativeModel.pugcTemplateData.featureList.contains("UGC_MAGIC_V2")) {
            // Without UGC_MAGIC_V2 the key is left untouched, not cleared, so any value set
            // earlier in the bag stays.
            params.setStr("template_task_name", "COMBINE_EFFECT")
        }
        params.setCount(
            if (publishModel.creativeModel.pugcTemplateData.isFromCreateTemplate) 1 else 0,
            "is_from_create_template")

        // 5. 作者模板发布（开关打开时）
        val isPublishTemplateEnabled = PugcPublishConfig.isEnabled() ||
            CreativeEntranceAbTest.isCreativeToolEntranceEnabled()
        // With both switches off, is_allow_pugc_template and every pugc_* key are absent; with
        // either on, is_allow_pugc_template is always written as "1" or "0".
        if (isPublishTemplateEnabled) {
            if (publishModel.creativeModel.pugcTemplateData.canPostTemplate) {
                params.setStr("is_allow_pugc_template", "1")
                params.setCount(publishModel.creativeModel.pugcTemplateData.contentCnt,
                    "pugc_content_cnt")
                params.setCount(publishModel.creativeModel.pugcTemplateData.fixedSlots.size,
                    "pugc_non_replaceable_content_cnt")
                // The two list fields are sent as the collections' toString text; for a Kotlin
                // List holding 1 and 3 that is "[1, 3]".
                params.setStr("pugc_non_replaceable_content_location_list",
                    publishModel.creativeModel.pugcTemplateData.fixedSlotIndex.toString())
                params.setStr("pugc_content_duration_list",
                    publishModel.creativeModel.pugcTemplateData.slotDurations.toString())
            } else {
                params.setStr("is_allow_pugc_template", "0")
            }
        }

        // 6. 跟随模板 ID
        val ugcTemplateData = publishModel.creativeModel.ugcTemplateData
        // Up to three sources write followed_template_id in sequence, so the last non-null one
        // wins: mvThemeId over mvId over the anchor id. They also replace any value
        // addAutoCutParams wrote for an autocut_anchor shoot.
        if (ugcTemplateData.isUgcTemplateFromAnchor) {
            params.setStr("followed_template_id", ugcTemplateData.ugcTemplateId ?: "")
        }
        publishModel.uploadMiscInfoStruct?.mvInfo?.mvId?.let { params.setStr("followed_template_id", it) }
        publishModel.uploadMiscInfoStruct?.mvThemeId?.let { params.setStr("followed_template_id", it) }

        // 7. 模板使用功能
        val creativeModel = publishModel.creativeModel
        val ugcData = creativeModel.ugcTemplateData
        // True if any one of the four template flags is set; only then is the used-functions
        // string computed and written.
        val isAnyTemplate = creativeModel.pugcTemplateData.canPostTemplate ||
            ugcData.enablePublishAsTemplate ||
            ugcData.isUgcTemplateFromAnchor ||
            ugcData.isPUgcTemplateFromAnchor
        if (isAnyTemplate) {
            params.setStr("template_used_functions",
                TemplateUsedFunctions.getTemplateUsedFunctions(publishModel))
        }

        // 8. EP 模板
        if (ugcData.isUgcTemplateFromAnchor || ugcData.isPUgcTemplateFromAnchor) {
            params.setStr("is_use_editor_pro_template",
                FlagUtils.boolToString(ugcData.isFromEPTemplateAnchor))
            params.setStr("template_tags", publishModel.creativeModel.ugcTemplateData.templateTags)
        }

        // 9. 跟随模板类型 / 主锚点类型（不受 MV 条件控制）
        params.setStr("followed_template_type",
            publishModel.creativeModel.followUpPublishTrackerModel.followedTemplateType)
        // Written on every call together with followed_template_type just above, whatever the
        // template or MV state.
        params.setStr("followed_main_anchor_type",
            publishModel.creativeModel.followUpPublishTrackerModel.followedMainAnchorType)

        // 10. MV 数据
        if (EditModelHelper.isNonMvTemplate(publishModel)) {
            // These MV fields are written only when EditModelHelper.isNonMvTemplate returns true;
            // the same check gates is_click_template_use_now below.
            params.setStr("mv_tab_name", publishModel.creativeModel.mvModel.templateCategoryName)
            params.setCount(publishModel.creativeModel.mvModel.templatePosition, "mv_position")
            params.setStr("is_cache_template",
                FlagUtils.boolToString(publishModel.creativeModel.mvModel.templateFromCache))
            params.setStr("mv_category_key", publishModel.creativeModel.mvModel.templateCategoryKey)
            params.setStr("template_tags", publishModel.creativeModel.mvModel.templateTags)

            // Search-related template usage fields are an extra layer on top of the MV fields and
            // need both checks to pass.
            if (ContentInfoUtils.hasMvTemplateSearch(publishModel)) {
                TemplateReportParams.addTemplateUseParams(publishModel.creativeModel, params)
            }
        }

        // 11. 点击"立即使用"
        params.setCount(
            if (publishModel.creativeModel.mvModel.isFromTemplateTabUseNow &&
                EditModelHelper.isNonMvTemplate(publishModel)) 1 else 0,
            "is_click_template_use_now")

        // 12. 模板复杂度
        if (TemplateComplexityAbTest.enabled.value &&
            TemplateComplexity.getScore(publishModel) != null) {
            // The key is always present: the real score when the AB flag is on and a score exists,
            // otherwise a count of 0 under the same name.
            params.setScore(TemplateComplexity.getScore(publishModel),
                "template_complexity_score")
        } else {
            params.setCount(0, "template_complexity_score")
        }

        // 13. Nows 拍摄
        val nowsShootModel = publishModel.creativeModel.nowsShootModel
        // A missing nowsShootModel and any type other than 0 both give is_nows 0.
        params.setCount(
            if (nowsShootModel != null && nowsShootModel.type == 0) 1 else 0, "is_nows")

        // 14. 透传标志 / 调度参数 / 模板额外参数
        DraftCheck.addTemplateParams(publishModel, params, "publish" != "publish")
        // The dispatch and extra template params run after everything above, so any key they share
        // with earlier steps takes their value.
        TemplateReportParams.addTemplateDispatchParams(
            params, publishModel.creativeModel, publishModel, "publish")
        TemplateReportParams.addTemplateExtraParams(publishModel, params)

        // 15. 填充方式（NLE extra 优先于模板数据）
        var fillMode = publishModel.creativeModel.pugcTemplateData.fillMode
        // The fill mode starts from the template data, then the first material across all tracks
        // that carries a pugc_fill_mode extra overrides it. For example, template value 2 with
        // extra "1" gives 1, while extra "x" fails toIntOrNull and keeps 2.
        val nleMaterialParam = nleModel?.tracks
            ?.flatMap { it.LJIILLIIL() }
            ?.find { ss -> ss.hasExtra("pugc_fill_mode") }
        val nleFillMode = nleMaterialParam?.getExtra("pugc_fill_mode")
        if (nleFillMode != null) {
            fillMode = nleFillMode.toIntOrNull() ?: fillMode
        }
        // The DEFAULT ordinal writes nothing. ORIGIN_SHAPE maps to "original" and CROP to "crop",
        // and any other integer still writes the key with an empty string.
        if (fillMode != CropShape.DEFAULT.ordinal) {
            val modeStr = when (fillMode) {
                CropShape.ORIGIN_SHAPE.ordinal -> "original"
                CropShape.CROP.ordinal         -> "crop"
                else                           -> ""
            }
            params.setStr("pugc_fill_mode", modeStr)
        }
    }

    // ─────────────────────────────────────────────
    // 自动剪辑参数
    // ─────────────────────────────────────────────

    fun addAutoCutParams(
        nleModel: NLEModel?,
        publishModel: VideoPublishEditModel,
        sharePacker: EventParams,
        enterFrom: String,
    ) {
        // 非一键成片模式：仅补充基础参数
        if (!publishModel.isCurrentAutoCutMode) {
            // Outside auto-cut mode only the slideshow click source and the edit-enter params are
            // added, and the early return skips every autocut_* field below.
            if (publishModel.creativeModel.photoModeEnterEditingStage?.itemType == PhotoItemType.SLIDESHOW) {
                sharePacker.setStr("autocut_click_from", "edit_page_photo")
            }
            // The first flag is true for both "enter_video_post_page" and "publish", the second
            // only for "publish"; the closing call of the auto-cut path passes the same two
            // expressions.
            EditEnterReporter.addEditEnterParams(
                sharePacker,
                publishModel,
                enterFrom == "enter_video_post_page" || enterFrom == "publish",
                enterFrom == "publish",
                nleModel
            )
            return
        }

        val autoCutModel = publishModel.creativeModel.autoCutModel
        // 音乐是否被替换
        val isMusicChanged = autoCutModel.templateList.none {
            it.musicId == publishModel.musicId
        }

        sharePacker.setStr("autocut_style_name",
            AutoCutHelper.getStyleName(autoCutModel.curIndexFromSource, autoCutModel,
                AutoCutDataHelper.sourceFromOrdinal(autoCutModel.curSource)))
        // is_recommend_style is 1 only when the recommended index computed for the model is 0.
        sharePacker.setCount(
            if (AutoCutDataHelper.getRecommendIndex(autoCutModel) == 0) 1 else 0, "is_recommend_style")
        val clickFrom = autoCutModel.clickFrom
        // A null or empty clickFrom falls back to the source derived by DraftCheck from the
        // current source ordinal.
        sharePacker.setStr("autocut_click_from",
            if (clickFrom.isNullOrEmpty()) {
                DraftCheck.getClickFromSource(
                    publishModel,
                    AutoCutDataHelper.sourceFromOrdinal(autoCutModel.curSource)
                )
            } else clickFrom)
        sharePacker.setCount(autoCutModel.curTemplateType, "autocut_template_type")
        sharePacker.setStr("autocut_template_id", autoCutModel.curTemplateId)
        sharePacker.setStr("autocut_reuse_music_type",
            AutoCutHelper.getReuseMusicType(autoCutModel, null, null))
        sharePacker.setStr("autocut_task_id", autoCutModel.taskId)
        sharePacker.setStr("autocut_template_group_id", autoCutModel.curTemplateGroupId)
        sharePacker.setStr("autocut_template_tag", autoCutModel.curTemplateTag)
        sharePacker.putSpeedVariationType(autoCutModel.speedVariationType)

        // 标题
        val allTextStickers = StickerDataConverter.getTextStickers(publishModel)
        // Only stickers typed "type_text_sticker" become titles, with the position rendered as
        // text, e.g. x 0.5 and y 0.2 give "(0.5, 0.2)". The change check below compares these
        // titles with the recommended list by string equality.
        val curTitles = allTextStickers.filter { it.type == "type_text_sticker" }
            .map {
                AutoCutTitle(
                    it.textStr,
                    it.fontId,
                    "(${it.x}, ${it.y})",
                    "",
                )
            }
        sharePacker.putCaptionTitles(enterFrom, curTitles)

        // 素材时长与分辨率
        val mediaSizeList = mutableListOf<String>()
        val mediaDurationList = mutableListOf<String>()
        // A null media list leaves both lists empty, and on the publish path Gson serializes them
        // as "[]". Each size reads like "1080*1920".
        autoCutModel.curMediaList?.forEach {
            mediaSizeList.add("${it.width}*${it.height}")
            mediaDurationList.add(it.duration.toString())
        }

        // 标题是否更改
        val recommendTitles = autoCutModel.curRecommendTitleList
        // changeType is a bitmask: bit 0 for caption text, bit 1 for location, bit 2 for font.
        // Without a recommended list the key autocut_is_change_caption is not written at all.
        if (recommendTitles != null) {
            val changeTypeList = mutableListOf<Int>()
            var changeType = 0
            // Having no current titles at all is reported as a content change.
            if (curTitles.isEmpty()) {
                changeType = 0b001
            } else {
                // Each recommended title is checked against every current title. An exact match
                // resets changeType to 0, and a match on text alone sets it to that location/font
                // mask; both jump to the next recommended title. Otherwise the mismatch bits are
                // ORed together and merged in after the inner loop, so a later recommended title
                // can replace what an earlier one set.
                outer@ for (tmp in recommendTitles) {
                    var tmpChange = 0
                    for (real in curTitles) {
                        val caption       = if (tmp.caption != real.caption) 0b001 else 0
                        val location      = if (tmp.actualCaptionLocation !=
                                                real.originCaptionLocation) 0b010 else 0
                        val titleFontId   = if (tmp.captionFontId !=
                                                real.captionFontId) 0b100 else 0
                        // Each term owns a separate bit, so the sum equals a bitwise OR and ranges
                        // from 0 to 7. For example, a different text with the same location and
                        // font gives 0b001.
                        val res = caption + location + titleFontId
                        when {
                            // 与某条当前标题完全一致
                            res == 0                 -> {
                                changeType = 0
                                continue@outer
                            }
                            // 文案未变，仅位置或字体变化
                            (res and 0b001) == 0     -> {
                                changeType = res
                                continue@outer
                            }
                            else                     -> tmpChange = tmpChange or res
                        }
                    }
                    changeType = changeType or tmpChange
                }
            }

            // The infix calls evaluate left to right as (mask and changeType) shr n, giving 0 or 1
            // each. For changeType 0b101 that is content 1, location 0 and font 1, so the list
            // holds the content and font values.
            val isCaptionChanged    = 0B001 and changeType shr 0
            val isCaptionLocChanged = 0B010 and changeType shr 1
            val isCaptionFontChanged = 0B100 and changeType shr 2
            if (changeType == 0) {
                changeTypeList.add(AutoCutChangeTitleType.AUTO_CUT_CHANGE_TITLE_NONE.value)
            } else {
                if (isCaptionChanged == 1) changeTypeList.add(
                    AutoCutChangeTitleType.AUTO_CUT_CHANGE_TITLE_CONTENT.value)
                if (isCaptionLocChanged == 1) changeTypeList.add(
                    AutoCutChangeTitleType.AUTO_CUT_CHANGE_TITLE_LOCATION.value)
                if (isCaptionFontChanged == 1) changeTypeList.add(
                    AutoCutChangeTitleType.AUTO_CUT_CHANGE_TITLE_FONT.value)
            }
            // Sent as the list's toString text, e.g. "[1, 3]" when two change types apply.
            sharePacker.setStr("autocut_is_change_caption", changeTypeList.toString())
        }

        if (enterFrom == "publish") {
            AutoCutHelper.getStyleName(autoCutModel.curIndexFromSource, autoCutModel,
                AutoCutDataHelper.sourceFromOrdinal(autoCutModel.curSource))
            // Category key and tab name are written only when the matched theme and its category
            // fields are non-null.
            val theme = findTheme(autoCutModel.templateList, autoCutModel.curIndexFromSource,
                AutoCutDataHelper.sourceFromOrdinal(autoCutModel.curSource))
            theme?.category?.categoryKey?.let { sharePacker.setStr("autocut_category_key", it) }
            theme?.category?.categoryName?.let { sharePacker.setStr("autocut_tab_name", it) }
            val themeIndex = getThemeIndexInList(
                autoCutModel.templateList, autoCutModel.curIndexFromSource,
                AutoCutDataHelper.sourceFromOrdinal(autoCutModel.curSource))
            // The style order is one-based: a theme at list index 0 is reported as 1.
            sharePacker.setCount(themeIndex + 1, "autocut_style_order")
            sharePacker.setCount(if (isMusicChanged) 1 else 0, "autocut_is_change_music")
            sharePacker.setStr("autocut_content_size",
                ServiceLocator.getInstance().gson.toJson(mediaSizeList))
            sharePacker.setStr("autocut_content_duration",
                ServiceLocator.getInstance().gson.toJson(mediaDurationList))

            // For an auto-cut anchor shoot a missing template id is sent as an empty string.
            // addPublishParams may later replace this key from its own sources.
            if (publishModel.mShootWay == "autocut_anchor") {
                val anchorId = publishModel.creativeModel.autoCutAnchorModel.templateId ?: ""
                sharePacker.setStr("followed_template_id", anchorId)
            }

            sharePacker.setStr("tt_template_id", publishModel.getTTTemplateIdForAutoCut())

            val currentTheme = AutoCutDataHelper.getCurrentTheme(publishModel.creativeModel.autoCutModel)
            // template_tags is set only for a non-empty tag, so a blank tag leaves any earlier
            // value in place.
            currentTheme?.templateTag
                ?.takeIf { StringParser.isNotEmpty(it) }
                ?.let { sharePacker.setStr("template_tags", it) }
        }

        // On the post page, is_reuse_music is 1 for any reuse type other than "other", and
        // generate_type copies the model's value.
        if (enterFrom == "enter_video_post_page") {
            val themeIndex = getThemeIndexInList(
                autoCutModel.templateList, autoCutModel.curIndexFromSource,
                AutoCutDataHelper.sourceFromOrdinal(autoCutModel.curSource))
            sharePacker.setCount(
                if ("other" != AutoCutHelper.getReuseMusicType(autoCutModel, null, null)) 1 else 0,
                "is_reuse_music")
            sharePacker.setCount(themeIndex + 1, "autocut_style_order")
            sharePacker.setCount(autoCutModel.curGenerateType, "generate_type")
        }

        // Every auto-cut call ends here, after all the autocut_* keys, so edit-enter params are
        // added on both paths.
        EditEnterReporter.addEditEnterParams(
            sharePacker,
            publishModel,
            enterFrom == "enter_video_post_page" || enterFrom == "publish",
            enterFrom == "publish",
            nleModel
        )
    }

    // ─────────────────────────────────────────────
    // 视觉剪辑（VICUT）参数
    // ─────────────────────────────────────────────

    fun addVicutParams(publishModel: VideoPublishEditModel?, pack: EventParams) {
        // A null model adds nothing.
        publishModel ?: return
        // runCatching absorbs any exception, such as malformed JSON thrown by the JSONObject
        // constructor, and leaves keys already set in pack. Because the lambda is inline, each
        // bare return exits addVicutParams.
        runCatching {
            val descriptionByUpload = publishModel.descriptionByUpload
            if (descriptionByUpload.isNullOrBlank()) return
            val json = JSONObject(descriptionByUpload)
            if (json.optString("source_type") != "vicut") return
            val dataObj = json.optJSONObject("data") ?: return
            // For input like {"source_type":"vicut","data":{"templateId":"t1"}} only
            // cc_template_id=t1 is written. optString yields an empty string for missing keys,
            // which takeIf drops.
            dataObj.optString("capabilityName")?.takeIf { it.isNotBlank() }
                ?.let { pack.setStr("capabilityName", it) }
            dataObj.optString("templateId")?.takeIf { it.isNotBlank() }
                ?.let { pack.setStr("cc_template_id", it) }
        }
    }

    // ─────────────────────────────────────────────
    // 提及贴纸数量统计
    // ─────────────────────────────────────────────

    fun countStickers(publishModel: VideoPublishEditModel): Int {
        val haoYouStickerNum: Int
        val haoYouStickers = publishModel.creativeModel.stickerModel.mentionStickerModel
        // Mention sticker models take priority; only when there are none is the count taken from
        // the filtered interact stickers, and a null filter result counts as 0.
        if (haoYouStickers.isNotEmpty()) {
            haoYouStickerNum = haoYouStickers.size
        } else {
            val haoYouStickerStructList = BusinessContextFilter.filterInteractStickers(
                publishModel.mainBusinessContext,
                8,
                BusinessTrackType.TRACK_PAGE_EDIT
            )
            haoYouStickerNum = haoYouStickerStructList?.size ?: 0
        }
        // Text stickers carrying a non-empty mention list are added on top. For example, no
        // mention models, a filter result of 2 and one mentioning text sticker give 3.
        val xianGuanTextSize =
            publishModel.creativeModel.stickerModel.textStickerModels
                .filter { !it.mentionList.isNullOrEmpty() }
                .size
        return haoYouStickerNum + xianGuanTextSize
    }

    // ─────────────────────────────────────────────
    // 工具方法
    // ─────────────────────────────────────────────

    fun buildDefaultTagsJson() = buildString {
        // The loop prefixes every element after the first with a comma, so this single-element
        // list yields exactly ["default"].
        val defaultList = mutableListOf("default")
        append('[')
        append(buildString {
            defaultList.forEachIndexed { index, s ->
                if (index == 0) {
                    append("\"")
                    append(defaultList[index])
                    append("\"")
                } else {
                    append(",\"")
                    append(defaultList[index])
                    append("\"")
                }
            }
        })
        append(']')
    }

    /**
     * Null or empty gives "system_share", any other value gives "sdk".
     */
    fun getShareSource(sdkSourceApp: String?) =
        if (sdkSourceApp.isNullOrEmpty()) "system_share" else "sdk"

    fun getMusicTrimType(model: VideoPublishEditModel): String {
        var trimType = ""
        // The match window is 2% of videoLength on each side, truncated to Int. For example,
        // length 10000 gives 200, so a trim point of 3000 matches a musicStart from 2800 to 3200
        // inclusive.
        val durationMS = (0.02 * model.videoLength).toInt()
        model.creativeModel.musicBuzModel.trimPointsList?.let { trimPointsList ->
            trimPointsList.forEachIndexed { index, i ->
                val leftExpandMS = i - durationMS
                val rightExpandMS = i + durationMS
                // Every matching trim point overwrites trimType, so the last matching index wins;
                // a null trim list or a null type list leaves "".
                if (leftExpandMS <= model.creativeModel.musicBuzModel.musicStart &&
                    model.creativeModel.musicBuzModel.musicStart <= rightExpandMS
                ) {
                    trimType =
                        model.creativeModel.musicBuzModel.trimTypeList?.get(index) ?: ""
                }
            }
        }
        return trimType
    }

    fun putMetTemplateParams(
        reuploadMetaDataList: ArrayList<ReuploadMetaData>,
        paramsMap: MutableMap<String, String>
    ) {
        val reuploadResourceIds = mutableListOf<String>()
        var isReuploadUsedInPublish = false
        // The flag becomes true if any entry reports a used MET template, so an empty list reports
        // "0".
        reuploadMetaDataList.forEach {
            if (it.isMetTemplateUsed()) isReuploadUsedInPublish = true
        }
        paramsMap.put(
            "met_parent_template_resource_id",
            reuploadResourceIds.joinToString(",")
        )
        paramsMap.put("is_met_template_used_in_publish",
            if (isReuploadUsedInPublish) "1" else "0")
    }

    fun putEffectMetParams(
        publishModel: VideoPublishEditModel,
        paramsMap: MutableMap<String, String>
    ) {
        // A null stickerInfo counts as not a mobile effect, which forces "0".
        val isEffectMetTemplate = publishModel.stickerInfo?.isMobileEffect() ?: false
        val isChildList = publishModel.creativeModel.effectData.isChildEffect
        var isTemplateUsedInPublish = "0"
        // "1" needs a mobile effect plus a non-empty isChildEffect list that holds at least one
        // false.
        if (!isChildList.isNullOrEmpty() && isChildList.contains(false) && isEffectMetTemplate) {
            isTemplateUsedInPublish = "1"
        }
        paramsMap.put("is_met_template_used_in_publish", isTemplateUsedInPublish)

        var psrParentResourceId: String? = null
        try {
            val psrResourceIds = mutableListOf<String>()
            when {
                // Only mobile effects contribute. A null or empty parent list adds nothing, an
                // empty first entry falls back to the whole resourceIds value, and otherwise the
                // first parent id is used.
                publishModel.stickerInfo?.isMobileEffect() == true -> {
                    val metParentResourceIds =
                        publishModel.creativeModel.effectData.metParentResourceIds
                    when {
                        metParentResourceIds.isNullOrEmpty() -> {}
                        metParentResourceIds[0].isNullOrEmpty() -> {
                            publishModel.creativeModel.effectData.resourceIds?.let {
                                psrResourceIds.add(it)
                            }
                        }
                        else -> {
                            if (metParentResourceIds.size > 0) {
                                psrResourceIds.add(metParentResourceIds[0])
                            }
                        }
                    }
                }
            }
            // With nothing collected the value stays null and is written as an empty string, so
            // the key is always present.
            psrParentResourceId = if (psrResourceIds.isEmpty()) null
                else psrResourceIds.joinToString(",")
        } catch (e: IndexOutOfBoundsException) {
            // 越界时按空值上报
        }
        paramsMap.put("met_parent_template_resource_id", psrParentResourceId ?: "")
    }

    fun putMultiEditMetParams(
        publishModel: VideoPublishEditModel,
        paramsMap: MutableMap<String, String>
    ) {
        // The used flag here comes from ContentInfoUtils.hasChildMobileEffect rather than the
        // single-sticker checks used for effect publishing.
        val isTemplateUsedInPublish = ContentInfoUtils.hasChildMobileEffect(publishModel)
        paramsMap.put("is_met_template_used_in_publish", if (isTemplateUsedInPublish) "1" else "0")

        var psrParentResourceId: String? = null
        try {
            val psrResourceIds = mutableListOf<String>()
            // Segments without a stickerId are skipped. Each mobile-effect segment adds its parent
            // id, or its effect resourceId when the parent is empty, e.g. parent "p1" and resource
            // "r2" give "p1,r2". A null segment list gives "".
            publishModel.multiEditVideoRecordData?.originalSegments?.forEach {
                if (it.stickerId.isNullOrEmpty()) return@forEach
                when {
                    it.stickerInfo?.isMobileEffect() == true -> {
                        when {
                            it.stickerInfo?.metParentResourceId.isNullOrEmpty() ->
                                it.effectInfo.resourceId?.let { id -> psrResourceIds.add(id) }
                            else -> it.stickerInfo?.metParentResourceId?.let { id -> psrResourceIds.add(id) }
                        }
                    }
                }
            }
            psrParentResourceId = if (psrResourceIds.isEmpty()) ""
                else psrResourceIds.joinToString(",")
        } catch (e: IndexOutOfBoundsException) {
            // 越界时按空值上报
        }
        paramsMap.put("met_parent_template_resource_id", psrParentResourceId ?: "")
    }

    fun putMetParentResourceIds(
        publishModel: VideoPublishEditModel,
        paramsMap: MutableMap<String, String>
    ) {
        val metParentResourceIds = publishModel.creativeModel.effectData.metParentResourceIds
        // All parent ids are joined with commas, and a null list writes an empty string.
        val metParentResourceId =
            metParentResourceIds?.joinToString(",") ?: ""
        paramsMap.put("met_parent_template_resource_id", metParentResourceId)
    }
}
