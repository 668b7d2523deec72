/*
 * Builds the ordered list of publish-page anchors (CreateAnchorInfo) from a VideoPublishEditModel.
 * getAnchorList is the guarded entry point: it calls buildAnchors and, on any exception, resets
 * the publish service, reports the error and returns an empty list. buildAnchors fills one mutable
 * list by running helper builders in a fixed order and adding anchors it builds itself for MV,
 * cut-same/auto-cut, PUGC, photo-mode, group-shot and mini-game data. Later steps check or remove
 * what earlier steps added, so the order of calls matters. addMiscInfoAnchors is the shared helper
 * that turns upload misc info into one MV-template anchor.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.internal.IPrivacyService
import com.ss.android.ugc.aweme.shortvideo.AVUploadMiscInfoStruct
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.sticker.data.CreateAnchorInfo
import com.ss.android.ugc.aweme.ttsvoice.repo.TTSVoiceRecordService
import com.ss.android.ugc.aweme.voiceconversion.repo.VoiceConversionRecordService
import com.ss.android.ugc.tiktok.lite.R
import extension.AccountService
import org.json.JSONObject

/**
 * 发布页锚点列表的构建入口。
 */
object PostAnchorBuilderKt {

    /**
     * Adds at most one anchor. It returns without adding anything when mvInfo is null, when its
     * name is null or empty, or when template post info exists but has no template type or no
     * dispatch type. When template post info is null the method still continues, and the JSON
     * fields taken from it are put as null.
     */
    @JvmStatic
    fun addMiscInfoAnchors(
        allAnchors: MutableList<CreateAnchorInfo>,
        struct: AVUploadMiscInfoStruct,
        model: VideoPublishEditModel,
    ) {
        // The MV info name becomes the anchor keyword, so without MV info there is nothing to add.
        val mvInfo = struct.mvInfo ?: let {
            ToolsLog.d("[addMiscInfoAnchors] : keyword = " + struct.mvInfo?.name)
            return
        }
        val keyword = mvInfo.name
        if (keyword == null || keyword.isEmpty()) {
            ToolsLog.d("[addMiscInfoAnchors] : keyword = $keyword")
            return
        }
        val anchorInfo = JSONObject()
        val templatePostInfo = TemplatePostInfoHelper.getTemplatePostInfo(model)
        // Template post info that is present but incomplete blocks the anchor entirely, while a
        // null template post info does not.
        if (templatePostInfo != null && (templatePostInfo.templateType == null || templatePostInfo.dispatchType == null)) {
            return
        }
        // A failing put is swallowed, so a partly filled anchorInfo is still serialized below.
        // Only the first icon URL is used, and only when the list is non-empty.
        try {
            anchorInfo.put("add_from", 1)
            anchorInfo.put("third_id", struct.mvThemeId)
            val iconUrl = struct.mvInfo?.iconUrl?.urlList
            if (!iconUrl.isNullOrEmpty()) {
                anchorInfo.put("icon_url", iconUrl[0])
            }
            anchorInfo.put("mv_template_type", struct.mvType)
            anchorInfo.put("source_id", templatePostInfo?.sourceId)
        } catch (ignored: Exception) {
        }
        // A name made only of whitespace, such as "  ", is replaced by a string resource. Any
        // other name reaching this point is used unchanged.
        val finalKeyword = if (keyword.isNotEmpty() && keyword.isBlank()) {
            ResourceUtils5.getStringRes(R.string.yfc)
        } else {
            keyword
        }
        // The post-info template type goes through three mappings. If the selector returns null,
        // MV_TEMPLATE is used. With null template post info, templateType is null from the start.
        val templateType = templatePostInfo?.templateType
        val ttAnchorType = AnchorTypeUtils.fromValue(templateType)
        val tplAnchorType = AnchorTypeUtils.toTemplateAnchorType(ttAnchorType)
        val finalAnchorType = TemplateAnchorTypeSelector.resolveType(tplAnchorType)
            ?: AnchorType4.MV_TEMPLATE
        val extJson = JSONObject()
        extJson.put("sub_type", templateType)
        extJson.put("dispatch_type", templatePostInfo?.dispatchType)
        // This anchor passes -1L where the other anchors built in this file pass
        // SystemClock.elapsedRealtime(). It passes the raw template type where those pass a
        // sub-type name.
        allAnchors.add(
            CreateAnchorInfo(
                finalAnchorType.type,
                finalKeyword,
                "",
                "",
                ViewUtils5.toJsonString(anchorInfo),
                AnchorTemplateRegistry.getTemplateUrl(finalAnchorType, AnchorInfoBuilder2.getDefaultTemplateIconUrl()),
                -1L,
                ViewUtils5.toJsonString(extJson),
                "",
                "",
                templateType,
                true,
                true,
                null,
                null,
                false,
            ),
        )
    }

    /**
     * Returns a new mutable list on each call. Helpers append in the order they are called. The
     * CC-upgrade-109 filter and the type-97 meta filter near the end can remove entries added by
     * any earlier step. Registered extensions see, and may change, everything added before them.
     */
    @JvmStatic
    fun buildAnchors(model: VideoPublishEditModel): MutableList<CreateAnchorInfo> {
        val allAnchors = mutableListOf<CreateAnchorInfo>()

        // 隐私模式开启时，跳过所有业务锚点生成
        val privacyService = ServiceManager.get().getService(IPrivacyService::class.java)
        // This early return comes before every builder, so no anchor of any kind is produced in
        // privacy mode.
        if (privacyService.isPrivacyModeEnabled()) return allAnchors

        AnchorInfoBuilder2.addAiLivePhotoAnchor(allAnchors, model)
        AnchorInfoBuilder2.addPublishServiceAnchors(allAnchors, model)

        // 若尚未存在类型 97 的锚点，则补充
        if (!allAnchors.any { it.type == 97 }) {
            // Only the AI live photo and publish-service builders run before this check. A type 97
            // anchor from either of them makes the AI chat anchor skipped, so there is at most one
            // such addition here.
            AnchorInfoBuilder2.addAiChatAnchor(model, allAnchors, false)
        }

        // 道具来源场景分支判定
        var isExtraScene: Boolean = false
        // The extra-scene flag is decided only when stickers exist. A non-empty propSource sets it
        // directly. Otherwise NLE main-track slots are searched for slot_extra_source_type equal
        // to 3.
        val stickers = model.getStickers()
        if (!stickers.isNullOrEmpty()) {
            if (model.propSource.isNullOrEmpty()) {
                // NLE 模式判定：若主轨包含 slot_extra_source_type == 3 则为 extra 场景
                var nleExtraByMainTrack = false
                val nleModel = model.getNleModel()
                val mainTrack = nleModel?.mainTrack
                if (mainTrack != null) {
                    val allNodes = mainTrack.getSlots()
                    // A slot counts only when it carries the extra and
                    // NumberParseHelper.toIntOrNull yields 3. For example, a slot with the extra
                    // "3" sets the flag, and a slot without the extra does not.
                    if (allNodes.any { node ->
                            node.hasExtra("slot_extra_source_type") &&
                                NumberParseHelper.toIntOrNull(node.getExtra("slot_extra_source_type")) == 3
                        }
                    ) {
                        nleExtraByMainTrack = true
                    }
                }

                // Serialized NLE data is parsed only when the model has no in-memory NLE model.
                // Each call creates its own editor just for this check.
                if (model.getNleModel() == null) {
                    val nleData = model.getNleData()
                    if (!nleData.isNullOrEmpty() && !nleExtraByMainTrack) {
                        // A RuntimeException while loading or reading the data is ignored and
                        // leaves the flag false, so a parse failure counts as "not an extra
                        // scene".
                        try {
                            val editor = EditorFactory2.createEditor()
                            editor.loadData(model.getNleData())
                            val nleModelFromNle = editor.getModel()
                            val mainTrack2 = nleModelFromNle?.mainTrack
                            if (mainTrack2 != null) {
                                val slots = mainTrack2.getSlots()
                                if (slots.any { node ->
                                        node.hasExtra("slot_extra_source_type") &&
                                            NumberParseHelper.toIntOrNull(node.getExtra("slot_extra_source_type")) == 3
                                    }
                                ) {
                                    nleExtraByMainTrack = true
                                }
                            }
                        } catch (e: RuntimeException) {
                            // 忽略 NLE 解析失败
                        }
                    }
                }
                isExtraScene = nleExtraByMainTrack
            } else {
                isExtraScene = true
            }
        }
        // A camera-layout video also triggers the extra anchor, even when there are no stickers at
        // all.
        if (isExtraScene || PublishEditUtils2.hasCameraLayoutVideo(model)) {
            AnchorExtraBuilder.addExtraAnchor(allAnchors, model)
        }

        AnchorInfoBuilder2.addAiSelfAnchor(allAnchors, model)
        AnchorInfoBuilder2.addMagicEffectAnchors(model, allAnchors, false)
        AnchorInfoBuilder2.addFilterAnchors(model, allAnchors, false)

        // Extra anchors are appended as one block after the AI-self, magic-effect and filter
        // anchors.
        val extraAnchorList = AnchorExtraBuilder.buildExtraAnchors(model)
        if (extraAnchorList.isNotEmpty()) {
            allAnchors.addAll(extraAnchorList)
        }

        if (AutoPickEntranceGate.isEntranceEnabled()) {
            AnchorInfoBuilder2.addText2ImageAnchor(allAnchors, model)
        }
        AnchorInfoBuilder2.addCameraLayoutAnchor(model, allAnchors, false)
        AnchorExtraBuilder.addExtraInfoAnchors(allAnchors, model)
        AnchorInfoBuilder2.addDuetAnchor(model, allAnchors, false)
        AnchorInfoBuilder2.addCaptionsAnchor(model, allAnchors, false)

        // Voice anchors depend on the global voice conversion record service, not on the model.
        if (VoiceConversionRecordService.getInstance().hasRecords()) {
            AnchorExtraBuilder.addVoiceAnchors(allAnchors, model)
        }

        // MV 模板 / MiscInfo 注册（photo mode 下整段跳过）
        if (!model.isPhotoMvMode) {
            // The misc struct is serialized only to check that it is non-empty. It is fetched
            // again inside the try block. The MV anchor also needs an empty AI-self style name and
            // curTemplateType at most 1.
            val miscInfoStr = JsonParser2.serialize(model.getUploadMiscInfoStruct())
            if (!miscInfoStr.isNullOrEmpty() &&
                model.creativeModel.aiSelfModel.styleName.isNullOrEmpty() &&
                model.creativeModel.autoCutModel.curTemplateType <= 1
            ) {
                try {
                    val miscInfo = model.getUploadMiscInfoStruct()
                    if (miscInfo != null) {
                        // Non-CUT_SAME MV types always get the misc anchor. For CUT_SAME, the
                        // anchor is added when dispatch resolves to any scene other than CUT_SAME.
                        // Otherwise it needs the setting to be false and the selector flag to be
                        // true. Example: CUT_SAME type, dispatch CUT_SAME, setting true gives
                        // shouldSwitchToLeaf false, so no anchor is added.
                        if (miscInfo.mvType != TemplateType.CUT_SAME.value) {
                            addMiscInfoAnchors(allAnchors, miscInfo, model)
                        } else {
                            val shouldSwitchToLeaf = if (TemplateDispatchResolver.resolve(model) != ApplyScene.CUT_SAME) {
                                true
                            } else {
                                val enableTtEditorAnchor = SettingsManager2.getPrimaryProvider()
                                    .getBoolean(31744, "template_tab_cc_trans_origin_anchor", true, false)
                                !enableTtEditorAnchor &&
                                    TemplateAnchorTypeSelector.resolveFlag(
                                        LegacyAnchorGate.isEnabled(),
                                        ActionCodeGate.isEnabledForCode(AnchorType4.ANCHOR_TT_CC_TEMPLATE.type),
                                    ) as Boolean
                            }
                            if (shouldSwitchToLeaf) {
                                addMiscInfoAnchors(allAnchors, miscInfo, model)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any exception in this block, including a failed Boolean cast, is reported,
                    // and building continues with the remaining steps.
                    ViewUtils5.reportError(e)
                }
            }
        }

        // Runs whether or not photo MV mode skipped the block above.
        AnchorInfoBuilder2.addMvTemplateAnchor(allAnchors, model)

        // TTS anchors depend on the global TTS record service, not on the model.
        if (TTSVoiceRecordService.getInstance().hasRecords()) {
            AnchorExtraBuilder.addTtsAnchors(allAnchors, model)
        }

        // 主业务上下文锚点
        if (model.getMainBusinessContext() != null) {
            // The main business context is filtered for the edit-page track before it is wrapped
            // into anchors.
            val filteredContext = BusinessContextFilter.filterContext(
                model.getMainBusinessContext(),
                BusinessTrackType.TRACK_PAGE_EDIT,
            )
            allAnchors.addAll(TextWrapUtils.wrapContextAnchors(filteredContext))
        }
        // Donation stickers take precedence over the wrapAnchors path. With no donation stickers
        // and a main context present, the same filtered context is also added through wrapAnchors,
        // in addition to wrapContextAnchors above.
        val donationStickers = model.creativeModel.stickerModel.donationStickers
        if (donationStickers.isNotEmpty()) {
            val stickerAnchors = StickerInteractExporter.getDonationStructs(model.creativeModel.stickerModel)
            allAnchors.addAll(stickerAnchors)
        } else if (model.getMainBusinessContext() != null) {
            val filteredContext = BusinessContextFilter.filterContext(
                model.getMainBusinessContext(),
                BusinessTrackType.TRACK_PAGE_EDIT,
            )
            allAnchors.addAll(TextWrapUtils.wrapAnchors(filteredContext))
        }

        AnchorInfoBuilder2.addAiVideoToolAnchor(allAnchors, model, null)
        AnchorInfoBuilder2.addSoundSyncAnchor(allAnchors, model)
        AnchorInfoBuilder2.addUgcTemplateAnchor(allAnchors, model)

        // 以下为 CAPCUT / AUTO_CUT / AGT 模板锚点的细分逻辑
        val isTemplateScene: () -> Boolean = { TemplateSceneChecker.isTemplateScene(model) }
        // The conditions short-circuit in order. addAutoCutTemplateAnchor runs only if the first
        // two checks pass. addAutoCutAnchor runs only when addAutoCutTemplateAnchor returns false.
        // The body runs only when both return false, NLE data exists and a material item is
        // selected. Both auto-cut helpers may add anchors themselves while this condition is being
        // evaluated.
        if (
            model.creativeModel.autoCutModel.curTemplateType != TemplateType.AI_ALIVE_TEMPLATE.value &&
            !(TemplateAnchorTypeSelector.resolveFlag(
                !isTemplateScene(),
                model.creativeModel.autoCutModel.curTemplateType == TemplateType.ALGORITHM_TEMPLATE.value ||
                    model.creativeModel.autoCutModel.curTemplateType == TemplateType.DESIGNER_FIXED_TEMPLATE.value,
            ) as Boolean) &&
            !AnchorInfoBuilder2.addAutoCutTemplateAnchor(allAnchors, model) &&
            !AnchorInfoBuilder2.addAutoCutAnchor(allAnchors, model) &&
            model.getNleData() != null &&
            model.creativeModel.mixEditingModel.selectedMaterialItem != null
        ) {
            // The log level is set before a fresh editor parses the NLE data again for the
            // template checks below.
            ActivityConfig2.setLogLevel(2)
            val editor = EditorFactory2.createEditor()
            editor.loadData(model.getNleData())
            val nle = editor.getModel()

            // The data qualifies when it is a cut-same template, a PUGC template outside
            // ultra-fast AI-self, or an algorithm/designer template.
            if (
                isCutSameTemplate(nle) ||
                (isPugcTemplate(nle) && !PublishEditHelper3.isUltraFastAiSelf(model.creativeModel)) ||
                isAlgorithmOrDesignerTemplate(nle)
            ) {
                val templateId = getUsingTemplateId(nle)
                val anchorExtraInfo = JSONObject()
                anchorExtraInfo.put("third_id", templateId)

                // The sub type is chosen in priority order: CAPCUT, then PUGC, then AIGT. An
                // algorithm or designer template that is not AIGT gets null here.
                val subType = when {
                    isCutSameTemplate(nle) -> AnchorSubType.CAPCUT
                    isPugcTemplate(nle) && !PublishEditHelper3.isUltraFastAiSelf(model.creativeModel) -> AnchorSubType.PUGC
                    isAiGtTemplate(nle) -> AnchorSubType.AIGT
                    else -> null
                }

                // Example: an algorithm template that is not AIGT has subType null and
                // isAlgorithmOrDesignerTemplate true, so no anchor is added. A cut-same template
                // has CAPCUT and continues.
                if (subType != null || !isAlgorithmOrDesignerTemplate(nle)) {
                    val tplAnchorType = AnchorTypeUtils.toTemplateAnchorType(subType)
                    // If the selector returns null, ANCHOR_AUTO_CUT is used.
                    val finalAnchorType = TemplateAnchorTypeSelector.resolveType(tplAnchorType)
                        ?: AnchorType4.ANCHOR_AUTO_CUT

                    // When the selector is enabled and the action-code gate rejects the resolved
                    // type, this block adds nothing.
                    if (TemplateAnchorTypeSelector.isEnabled() &&
                        !ActionCodeGate.isEnabledForCode(finalAnchorType.type)
                    ) {
                        // anchor filter 开启且锚点类型被屏蔽 → 直接跳过本块
                    } else {
                        // The keyword is the celebration string when both celebration checks pass.
                        // Otherwise it is the template mob anchor name, or a default string
                        // resource when that name is null or empty.
                        val keyword = if (EoyCelebrationHelper.isCelebrationEnabled() &&
                            AnchorTitleResolver.shouldShowTitle(null, model)
                        ) {
                            ResourceUtils5.getStringRes(R.string.ijo)
                        } else {
                            val mobAnchorName = model.creativeModel.mixEditingModel.templateMobParams?.anchorName
                            if (mobAnchorName.isNullOrEmpty()) {
                                ResourceUtils5.getStringRes(R.string.y_4)
                            } else {
                                mobAnchorName
                            } ?: ""
                        }

                        // Template post info is read again here only to supply dispatch_type.
                        val templatePostInfo = TemplatePostInfoHelper.getTemplatePostInfo(model)
                        val extJson = JSONObject()
                        extJson.put("sub_type", subType?.value)
                        extJson.put("dispatch_type", templatePostInfo?.dispatchType)

                        // This anchor is stamped with the current elapsedRealtime. Its sub-type
                        // name falls back to "CAPCUT" when subType is null.
                        allAnchors.add(
                            CreateAnchorInfo(
                                finalAnchorType.type,
                                keyword,
                                "",
                                "",
                                ViewUtils5.toJsonString(anchorExtraInfo),
                                AnchorTemplateRegistry.getTemplateUrl(finalAnchorType, AnchorInfoBuilder2.getDefaultTemplateIconUrl()),
                                android.os.SystemClock.elapsedRealtime(),
                                ViewUtils5.toJsonString(extJson),
                                "",
                                "",
                                subType?.name ?: "CAPCUT",
                                true,
                                true,
                                null,
                                null,
                                false,
                            ),
                        )
                    }
                }
            }
        }

        // PUGC 后置模板锚点（createTemplate 入口 / 发布模式 != 2 时显示）
        if (
            (model.creativeModel.pugcTemplateData.canPostTemplate &&
                PugcPublishConfig.getPublishMode() != 2) ||
            (CreativeEntranceAbTest.isCreativeToolEntranceEnabled() &&
                model.creativeModel.pugcTemplateData.isFromCreateTemplate)
        ) {
            // Tags are split on commas and must match "eoy_2025" exactly. For example,
            // "a,eoy_2025" selects the celebration string, while "a, eoy_2025" does not, because
            // of the space.
            val eoyExtra = model.creativeModel.ugcTemplateData.templateTags
            val isEoy2025 = eoyExtra?.split(",")?.contains("eoy_2025") == true
            val keyword = if (isEoy2025) {
                ResourceUtils5.getStringRes(R.string.ijk)
            } else {
                ResourceUtils5.getStringRes(R.string.y_4)
            }
            // third_id comes from template post info and is null when that info is null.
            val TemplatePostInfo = JSONObject()
            val templatePostInfo = TemplatePostInfoHelper.getTemplatePostInfo(model)
            TemplatePostInfo.put("third_id", templatePostInfo?.templateId)

            // Uses the fixed type 78 with the PUGC template icon and the PUGC sub-type value.
            allAnchors.add(
                CreateAnchorInfo(
                    78,
                    keyword,
                    "",
                    "",
                    ViewUtils5.toJsonString(TemplatePostInfo),
                    AnchorTemplateRegistry.getTemplateUrl(AnchorType4.ANCHOR_PUGC_TEMPLATE, AnchorInfoBuilder2.getDefaultTemplateIconUrl()),
                    android.os.SystemClock.elapsedRealtime(),
                    "",
                    "",
                    "",
                    AnchorSubType.PUGC.value,
                    true,
                    true,
                    null,
                    null,
                    false,
                ),
            )
        }

        // 照片模式下的"原始模板"锚点（未登录 / 允许 / showOriginTemplateAnchor）
        if (
            !ServiceLocator30.getInstance().accountService.isLoggedIn &&
            SettingsManager2.getPrimaryProvider()
                .getBoolean(31744, "enable_ugc_photo_template_anchor", true, false)
        ) {
            // The check result is stored on the model, so it is computed only when the stored
            // value is null. Later builds reuse the stored result.
            if (model.creativeModel.photoModeTemplateData.showOriginTemplateAnchor == null) {
                val checker = PhotoTemplateChecker.shouldShowOriginAnchor(model)
                model.creativeModel.photoModeTemplateData.showOriginTemplateAnchor = checker
            }
            if (model.creativeModel.photoModeTemplateData.showOriginTemplateAnchor == true) {
                val originAnchor = model.creativeModel.photoModeTemplateData.templateOriginAnchor
                val extraJson = JSONObject()
                // A failure while filling the extra JSON is reported, and the anchor is still
                // added with whatever was put.
                try {
                    val thumbUrlList = originAnchor?.thumbnail?.urlList
                    if (!thumbUrlList.isNullOrEmpty()) {
                        extraJson.put("icon_url", thumbUrlList[0])
                    }
                    val templateId = model.creativeModel.photoModeTemplateData.templateId
                    extraJson.put("third_id", templateId ?: "")
                } catch (e: Exception) {
                    ViewUtils5.reportError(e)
                }
                // Even when the stored flag is true, nothing is added without an origin anchor.
                if (originAnchor != null) {
                    // Fixed type 87. A null keyword or url becomes "", and the origin anchor's own
                    // extra is passed through.
                    allAnchors.add(
                        CreateAnchorInfo(
                            87,
                            originAnchor.keyword ?: "",
                            originAnchor.url ?: "",
                            originAnchor.language,
                            ViewUtils5.toJsonString(extraJson),
                            AnchorTemplateRegistry.getTemplateUrl(
                                AnchorType4.ANCHOR_PHOTO_MODE_TEMPLATE,
                                "https://cdn.example/obj/assets/20px_anchor_TemplatesCards3x.png?biz_tag=anchor.ugc_photo_template",
                            ),
                            android.os.SystemClock.elapsedRealtime(),
                            originAnchor.extra,
                            "",
                            "",
                            "",
                            true,
                            true,
                            null,
                            null,
                            false,
                        ),
                    )
                }
            }
        }

        AnchorInfoBuilder2.addPhotoTemplateAnchors(allAnchors, model)

        // DM 智能拍摄锚点
        val dmModel = model.creativeModel.dmGroupShotTemplateModel
        // Null template ids and resource ids are stored as "" so the keys are always present.
        if (dmModel != null) {
            val dmInfo = JSONObject()
            dmInfo.put("third_id", dmModel.dmGroupShotTemplateId ?: "")
            dmInfo.put("template_resource_id", dmModel.dmGroupShotTemplateResId ?: "")
            allAnchors.add(
                CreateAnchorInfo(
                    AnchorType4.DM_AI_GROUP_SHOT_ANCHOR.type,
                    ViewHelper3.getStringOrEmpty(R.string.ge7),
                    "",
                    "",
                    ViewUtils5.toJsonString(dmInfo),
                    "https://cdn.example/obj/assets/Ai_Group_Shot.png",
                    android.os.SystemClock.elapsedRealtime(),
                    "",
                    "",
                    "",
                    "",
                    true,
                    true,
                    null,
                    null,
                    false,
                ),
            )
        }

        // Each anchorData entry becomes one anchor, in list order, copying its type, subtype,
        // keyword, url, content and minisInfos. Each anchor takes its own elapsedRealtime.
        val miniGameData = model.creativeModel.miniGameData
        if (miniGameData != null) {
            val anchorDataList = miniGameData.anchorData
            if (anchorDataList != null && anchorDataList.isNotEmpty()) {
                val initialCapacity = app.ui.CollectionUtils2.sizeOrDefault(anchorDataList, 10)
                val miniList = ArrayList<CreateAnchorInfo>(initialCapacity)
                for (anchorInfo in anchorDataList) {
                    val anchorType = anchorInfo.type
                    val subtype = anchorInfo.subtype
                    val keyword = anchorInfo.keyword
                    val url = anchorInfo.url
                    val minisInfos = anchorInfo.minisInfos
                    val extra = anchorInfo.content
                    val elapsedTime = android.os.SystemClock.elapsedRealtime()
                    miniList.add(
                        CreateAnchorInfo(
                            anchorType,
                            keyword,
                            url,
                            "",
                            extra,
                            "",
                            elapsedTime,
                            "",
                            "",
                            "",
                            subtype,
                            true,
                            true,
                            null,
                            minisInfos,
                            false,
                        ),
                    )
                }
                // The mini-game anchors are appended as one block after the loop.
                allAnchors.addAll(miniList)
            }
        }

        AnchorInfoBuilder2.addSpecialAnchors(allAnchors, model)
        AnchorInfoBuilder2.addAlbumAigcAnchors(allAnchors, model, null)

        // CC 升级 109 FeatureCode 锚点拦截：关闭开关时按 filter 删除
        if (model.getNleData() != null) {
            // A third fresh editor parses the NLE data. When the feature codes include
            // CC_UPGRADE_109 and the setting is false, every anchor matching
            // AnchorFilterPredicate.filter is removed, whichever earlier step added it.
            ActivityConfig2.setLogLevel(2)
            val editor = EditorFactory2.createEditor()
            editor.loadData(model.getNleData())
            val nleModel = editor.getModel()
            if (
                FeatureCodeParser.getFeatureCodes(nleModel)
                    .contains(FeatureCode.CC_UPGRADE_109.value) &&
                !SettingsManager2.getPrimaryProvider()
                    .getBoolean(31744, "is_support_cc_upgrade_109_anchor", true, false)
            ) {
                allAnchors.removeIf(AnchorFilterPredicate.filter)
            }
        }

        // The social avatar anchor is added after the CC-upgrade-109 removal, so that filter never
        // sees it.
        AnchorInfoBuilder2.addSocialAvatarAnchor(allAnchors, model)

        // 外部注册扩展
        for (extension in AccountService.extensionRegistry.getExtensions()) {
            // Extensions run in registry order. They come after the CC-upgrade-109 filter and
            // before the type-97 meta filter, so anchors they add can still be removed there.
            extension.extend(model, allAnchors)
        }

        // 存在类型 97 的锚点时，按元数据列表过滤
        if (allAnchors.any { it.type == 97 }) {
            // The filter applies only when some anchor has type 97. It then removes anchors whose
            // type appears in the current meta list value.
            val anchorMetas = AnchorMetaHolder.anchorMetaList.value
            ListUtils14.removeMatching(
                allAnchors,
                { anchor: CreateAnchorInfo -> anchor.type in anchorMetas },
                true,
            )
        }

        return allAnchors
    }

    /**
     * Catches Exception only, so Errors still propagate. On failure it resets the publish service
     * and reports the cause wrapped in a RuntimeException with a fixed message. It then returns an
     * empty, read-only list instead of a partial one.
     */
    @JvmStatic
    fun getAnchorList(model: VideoPublishEditModel): List<CreateAnchorInfo> {
        return try {
            buildAnchors(model)
        } catch (e: Exception) {
            ServiceLocator30.getInstance().publishService.reset()
            AnchorErrorReporter.report(
                "fatal error detected while initializing anchor list in post page",
                RuntimeException(
                    "fatal error detected while initializing anchor list in post page",
                    e,
                ),
                null,
            )
            listOf()
        }
    }
}
