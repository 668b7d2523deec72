/*
 * Builds and sends analytics events for auto-edit mix materials on the video edit page. Each
 * report method starts from buildBaseParams for the creation, shoot, content and origin-count
 * fields. It then adds material fields through fillMaterialParams according to the asset's
 * material type, adds event-specific fields such as select_method and mix_request_id, and passes
 * the raw map to EventTracker.trackEventAll. String fields are written key-first, while numeric
 * fields use value-first put calls. Most paths skip UNKNOWN_TYPE and CANCEL_TYPE items through
 * isEmptyMaterial. The shared reportedItems set limits show events to one per creationId, asset id
 * and asset type, and nothing in this object removes entries from it.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.edit.mixediting.MixEditingMaterialType
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.SelectMethodType
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.model.MusicLogIdInput
import com.ss.android.ugc.effectmanager.effect.model.Asset
import com.ss.android.ugc.effectmanager.effect.model.AssetFrom
import com.ss.android.ugc.gamora.editor.mixediting.eventtrack.CancelMethodType

/**
 * 自动剪辑相关的打点事件上报
 */
object AutoEditEventReporter {

    /**
     * 已上报曝光的素材，用于 auto_edit_mix_material_show 去重
     */
    @JvmField
    val reportedItems = mutableSetOf<DeduplicateJudgeItem>()

    /**
     * 填充素材参数到 EventParams7
     */
    @JvmStatic
    fun fillMaterialParams(
        params: EventParams7,
        asset: Asset,
        materialPosition: Int,
        model: VideoPublishEditModel,
        mixParamsModel: MixEditingCommonParams
    ) {
        // The branch uses the type derived from the asset by MixEditingUtils.getMaterialType, not
        // item.type. A type not listed adds no type-specific keys, but it still falls through to
        // the common fields below.
        when (MixEditingUtils.getMaterialType(asset)) {
            MixEditingMaterialType.EFFECT_TYPE -> {
                params.put("effect_resource_id", asset.resource_id)
                // music_id is written whenever it is non-null, including an empty string.
                // getAutoEditType instead treats an empty music id as having no music.
                asset.business_extra.music_id?.let {
                    params.put("music_id", it)
                }
                params.put(if (mixParamsModel.isPropEffect) 1 else 0, "is_edit_prop")
                // Prop and effect ids exclude each other, and the unused one is sent as an empty
                // string, so effect events always carry both keys. For example, a prop effect
                // sends prop_id from mixParamsModel and effect_id "".
                if (mixParamsModel.isPropEffect) {
                    params.put("prop_id", mixParamsModel.propId)
                    params.put("effect_id", "")
                } else {
                    params.put("prop_id", "")
                    params.put("effect_id", asset.asset_id)
                }
            }

            // For sound-sync materials, the asset id itself is reported as the music id.
            MixEditingMaterialType.SOUND_SYNC -> {
                params.put("music_id", asset.asset_id)
            }

            // These five template types share the same mapping: resource id as
            // template_resource_id, asset id as autocut_template_id, and music_id only when the
            // asset carries one.
            MixEditingMaterialType.PUGC_TEMPLATE,
            MixEditingMaterialType.AIGT,
            MixEditingMaterialType.CC_TEMPLATE,
            MixEditingMaterialType.AI_ALIVE_TEMPLATE,
            MixEditingMaterialType.AUTO_PICK_TEMPLATE -> {
                params.put("template_resource_id", asset.resource_id)
                params.put("autocut_template_id", asset.asset_id)
                asset.business_extra.music_id?.let {
                    params.put("music_id", it)
                }
            }

            // AI templates report the asset id both as the template group id and as music_id.
            // Unlike the other template types, no business_extra lookup is made here.
            MixEditingMaterialType.AI_TEMPLATE -> {
                params.put("template_resource_id", asset.resource_id)
                params.put("autocut_template_group_id", asset.asset_id)
                params.put("music_id", asset.asset_id)
            }

            else -> {}
        }

        // 通用上报参数
        params.put("auto_edit_id", asset.asset_id)
        // materialPosition is written exactly as the caller passes it. Callers supply either their
        // own position or the model's selectedMaterialItem.materialPosition.
        params.put(materialPosition, "auto_edit_rank")
        params.put("auto_edit_type", getAutoEditType(asset))
        // Original counts come from commonMobModel, which is separate from the video_cnt/photo_cnt
        // pair that buildBaseParams resolves through the provider.
        params.put(model.creativeModel.commonMobModel.originVideoCount, "original_video_cnt")
        params.put(model.creativeModel.commonMobModel.originPhotoCount, "original_pic_cnt")
        // is_auto_edit_recommend is 1 only when mixParamsModel.fromRecommend is true.
        params.put(if (mixParamsModel.fromRecommend) 1 else 0, "is_auto_edit_recommend")
    }

    /**
     * 获取 auto_edit_type
     */
    @JvmStatic
    fun getAutoEditType(asset: Asset): String {
        // The type is derived from the asset again, so it always matches the branch taken in
        // fillMaterialParams. An effect with music_id "123" gives "effect_music", while a null or
        // empty id gives "effect".
        val materialType = MixEditingUtils.getMaterialType(asset)
        val hasMusic = !asset.business_extra.music_id.isNullOrEmpty()
        // Sound-sync and template types report their enum description. Any other type, including
        // UNKNOWN_TYPE and CANCEL_TYPE, yields an empty string.
        return when (materialType) {
            MixEditingMaterialType.EFFECT_TYPE -> if (hasMusic) "effect_music" else "effect"
            MixEditingMaterialType.SOUND_SYNC,
            MixEditingMaterialType.PUGC_TEMPLATE,
            MixEditingMaterialType.AIGT,
            MixEditingMaterialType.CC_TEMPLATE,
            MixEditingMaterialType.AI_ALIVE_TEMPLATE,
            MixEditingMaterialType.AUTO_PICK_TEMPLATE,
            MixEditingMaterialType.AI_TEMPLATE -> materialType.description
            else -> ""
        }
    }

    /**
     * 构建基础 EventParams
     */
    @JvmStatic
    fun buildBaseParams(
        model: VideoPublishEditModel,
        originCountProvider: (() -> Pair<Int, Int>?)?
    ): EventParams7 {
        // Every event starts from a fresh map, so callers never share params between reports.
        val params = EventParams7()
        params.put("creation_id", model.creationId)
        params.put("shoot_way", model.mShootWay)
        params.put("content_type", ContentInfoUtils.getContentTypeStr(model))
        params.put("content_source", ContentInfoUtils.getContentSourceType(model))
        params.put("enter_from", "video_edit_page")
        params.put("shoot_tab_name", ContentInfoUtils.getShootModeName(model))
        // Counts fall back to EditModelHelper.getOriginCounts when there is no provider or when it
        // returns null. The first value of the pair is the video count and the second is the photo
        // count.
        val originCounts = originCountProvider?.invoke() ?: EditModelHelper.getOriginCounts(model)
        params.put(originCounts.first, "video_cnt")
        params.put(originCounts.second, "photo_cnt")
        return params
    }

    /**
     * 构建含 original_video_cnt/original_pic_cnt 的基础参数
     */
    @JvmStatic
    fun buildOriginCountParams(
        model: VideoPublishEditModel,
        originCountProvider: () -> Pair<Int, Int>?
    ): EventParams7 {
        // Same fields as buildBaseParams, but the counts go under the original_* keys. The
        // provider here is non-nullable, so only a null result triggers the EditModelHelper
        // fallback.
        val params = EventParams7()
        params.put("creation_id", model.creationId)
        params.put("shoot_way", model.mShootWay)
        params.put("content_type", ContentInfoUtils.getContentTypeStr(model))
        params.put("content_source", ContentInfoUtils.getContentSourceType(model))
        params.put("enter_from", "video_edit_page")
        params.put("shoot_tab_name", ContentInfoUtils.getShootModeName(model))
        val originCounts = originCountProvider() ?: EditModelHelper.getOriginCounts(model)
        params.put(originCounts.first, "original_video_cnt")
        params.put(originCounts.second, "original_pic_cnt")
        return params
    }

    /**
     * 判断素材是否为默认空状态（未选中任何素材）
     * 曝光、选择、播放等上报时应跳过此类素材
     */
    @JvmStatic
    fun isEmptyMaterial(item: MixEditingMaterialItem): Boolean {
        // UNKNOWN_TYPE and CANCEL_TYPE are the two states treated as no selection. Show, select
        // and play-end reports return early for them.
        return item.type == MixEditingMaterialType.UNKNOWN_TYPE ||
            item.type == MixEditingMaterialType.CANCEL_TYPE
    }

    /**
     * 退出自动剪辑事件（exit_auto_edit）
     *
     * [item] 当前选中的素材，用于获取自动剪辑类型和参数；null 或 UNKNOWN_TYPE 时视为未选择（空串）
     * [originCountProvider] 可选，提供 video_cnt/photo_cnt；为 null 或返回 null 时使用 EditModelHelper
     */
    @JvmStatic
    fun reportExitAutoEdit(
        model: VideoPublishEditModel,
        item: MixEditingMaterialItem?,
        originCountProvider: (() -> Pair<Int, Int>?)? = null
    ) {
        // Material fields need two things: a non-empty passed item and a selected item in the
        // model. The rank comes from the model's selection, while the mix params come from the
        // passed item.
        val selectedItem = model.creativeModel.mixEditingModel.selectedMaterialItem
        val asset = item?.asset
        val params = buildBaseParams(model, originCountProvider)

        // UNKNOWN_TYPE 和 CANCEL_TYPE 不填充素材参数
        if (asset != null && item != null && !isEmptyMaterial(item) && selectedItem != null) {
            fillMaterialParams(
                params, asset, selectedItem.materialPosition,
                model, MixParamsFactory.createParams(item)
            )
        }

        // Case order matters here. A null or UNKNOWN_TYPE item gives "", which is then omitted.
        // CANCEL_TYPE gives "empty". Otherwise the model's isAutoApply picks "auto" or "manual",
        // and a missing selection again omits the key.
        val selectMethod = when {
            item == null -> ""
            item.type == MixEditingMaterialType.UNKNOWN_TYPE -> ""
            item.type == MixEditingMaterialType.CANCEL_TYPE -> "empty"
            selectedItem != null -> if (selectedItem.isAutoApply) "auto" else "manual"
            else -> ""
        }
        // select_method is added only when non-empty, so exit events for null or unknown items
        // carry no select_method key.
        if (StringParser.isNotEmpty(selectMethod)) {
            params.put("select_method", selectMethod)
        }
        // 补充 original_video_cnt/original_pic_cnt
        params.put(model.creativeModel.commonMobModel.originVideoCount, "original_video_cnt")
        params.put(model.creativeModel.commonMobModel.originPhotoCount, "original_pic_cnt")
        // The original counts written just above use the same source as fillMaterialParams. They
        // matter for null or empty items, where fillMaterialParams was skipped.
        EventTracker.trackEventAll("exit_auto_edit", params.params)
    }

    /**
     * 应用自动剪辑素材事件（apply_auto_edit_mix_material）
     */
    @JvmStatic
    fun reportApplyAutoEdit(
        model: VideoPublishEditModel,
        item: MixAsset?,
        materialPosition: Int,
        isAutoApply: Boolean,
        mixParamsModel: MixEditingCommonParams,
        selectMethod: String? = null,
        originCountProvider: (() -> Pair<Int, Int>?)? = null
    ) {
        // A null item or a null originalAsset ends the call without sending anything.
        val asset = item?.originalAsset ?: return
        val params = buildBaseParams(model, originCountProvider)
        fillMaterialParams(params, asset, materialPosition, model, mixParamsModel)
        // Auto-apply takes precedence over any caller-supplied method, and "manual" is the default
        // when neither applies.
        val method = if (isAutoApply) "auto" else (selectMethod ?: "manual")
        params.put("select_method", method)
        // requestId and enterMixEditingMethod are read from the shared mixEditingModel at report
        // time, not from the asset.
        params.put("mix_request_id", model.creativeModel.mixEditingModel.requestId)
        params.put("enter_method", model.creativeModel.mixEditingModel.enterMixEditingMethod)
        params.put(if (model.creativeModel.draftInfoModel.isDraft) 1 else 0, "is_draft")
        // Recommended materials keep the asset's own asset_from. Everything else is reported as
        // CLIENT_INSERT.
        params.put(
            if (mixParamsModel.fromRecommend) asset.business_extra.asset_from else AssetFrom.CLIENT_INSERT.value,
            "asset_from"
        )
        EventTracker.trackEventAll("apply_auto_edit_mix_material", params.params)
    }

    /**
     * 取消自动剪辑事件（cancel_auto_edit_mix_material）
     */
    @JvmStatic
    fun reportCancelAutoEdit(
        model: VideoPublishEditModel,
        item: MixEditingMaterialItem,
        position: Int,
        cancelMethodType: CancelMethodType,
        selectMethod: String? = null,
        originCountProvider: (() -> Pair<Int, Int>?)? = null
    ) {
        // UNKNOWN_TYPE 不上报取消事件
        if (item.type == MixEditingMaterialType.UNKNOWN_TYPE) return
        // CANCEL_TYPE items are not excluded here. A cancel item with an asset still gets material
        // fields, while a null asset leaves only the base and cancel fields.
        val asset = item.asset
        val params = buildBaseParams(model, originCountProvider)
        if (asset != null) {
            fillMaterialParams(params, asset, position, model, MixParamsFactory.createParams(item))
        }

        params.put("mix_request_id", model.creativeModel.mixEditingModel.requestId)
        // cancel_method is the description of the caller-supplied CancelMethodType.
        params.put("cancel_method", cancelMethodType.description)
        params.put("enter_method", model.creativeModel.mixEditingModel.enterMixEditingMethod)
        params.put(if (model.creativeModel.draftInfoModel.isDraft) 1 else 0, "is_draft")
        // The method comes from the item's stored selectMethod rather than an isAutoApply flag.
        // For a non-AUTO item, the caller's value or "manual" is used.
        val method = if (item.selectMethod == SelectMethodType.AUTO) "auto"
        else selectMethod ?: "manual"
        params.put("select_method", method)
        EventTracker.trackEventAll("cancel_auto_edit_mix_material", params.params)
    }

    /**
     * 播放结束事件（auto_edit_mix_material_play_end）
     */
    @JvmStatic
    fun reportAutoEditPlayEnd(
        model: VideoPublishEditModel,
        item: MixEditingMaterialItem,
        originCountProvider: (() -> Pair<Int, Int>?)? = null
    ) {
        // UNKNOWN_TYPE 和 CANCEL_TYPE：默认状态，不上报播放结束事件
        if (isEmptyMaterial(item)) return
        // A play-end report needs a selection in the model and an asset on the item. The rank and
        // the auto/manual flag both come from the model's selection.
        val selectedItem = model.creativeModel.mixEditingModel.selectedMaterialItem ?: return
        val asset = item.asset ?: return
        val params = buildBaseParams(model, originCountProvider)
        fillMaterialParams(params, asset, selectedItem.materialPosition, model, MixParamsFactory.createParams(item))
        params.put("select_method", if (selectedItem.isAutoApply) "auto" else "manual")
        // The duration is the wall-clock milliseconds since apply. For example, applyTimestamp
        // 1000 with a current time of 4500 reports 3500. The key is omitted when the timestamp is
        // 0 or negative.
        if (selectedItem.applyTimestamp > 0L) {
            params.put(
                System.currentTimeMillis() - selectedItem.applyTimestamp,
                "auto_edit_play_duration"
            )
        }
        params.put(if (model.creativeModel.draftInfoModel.isDraft) 1 else 0, "is_draft")
        params.put("mix_request_id", model.creativeModel.mixEditingModel.requestId)
        params.put(
            if (item.fromRecommend) asset.business_extra.asset_from else AssetFrom.CLIENT_INSERT.value,
            "asset_from"
        )
        EventTracker.trackEventAll("auto_edit_mix_material_play_end", params.params)
    }

    /**
     * 选中自动剪辑事件（select_auto_edit_mix_material）
     */
    @JvmStatic
    fun reportSelectAutoEdit(
        model: VideoPublishEditModel,
        item: MixEditingMaterialItem,
        materialPosition: Int,
        isAutoApply: Boolean,
        originCountProvider: (() -> Pair<Int, Int>?)? = null
    ) {
        // Empty items and items without an asset produce no select event.
        if (isEmptyMaterial(item)) return
        val asset = item.asset ?: return
        val params = buildBaseParams(model, originCountProvider)
        fillMaterialParams(params, asset, materialPosition, model, MixParamsFactory.createParams(item))
        // Precedence is: "auto" if auto-applied, then the item's manualSelectSubType description,
        // then "manual".
        val method = if (isAutoApply) "auto" else item.manualSelectSubType?.description ?: "manual"
        params.put("select_method", method)
        params.put("mix_request_id", model.creativeModel.mixEditingModel.requestId)
        params.put("enter_method", model.creativeModel.mixEditingModel.enterMixEditingMethod)
        params.put(if (model.creativeModel.draftInfoModel.isDraft) 1 else 0, "is_draft")
        params.put(
            if (item.fromRecommend) asset.business_extra.asset_from else AssetFrom.CLIENT_INSERT.value,
            "asset_from"
        )
        EventTracker.trackEventAll("select_auto_edit_mix_material", params.params)
    }

    /**
     * 曝光事件（auto_edit_mix_material_show）
     */
    @JvmStatic
    fun reportAutoEditShow(
        model: VideoPublishEditModel,
        item: MixEditingMaterialItem,
        materialPosition: Int,
        isAutoApply: Boolean,
        originCountProvider: (() -> Pair<Int, Int>?)? = null
    ) {
        if (isEmptyMaterial(item)) return
        val asset = item.asset ?: return

        // creationId 为空时不上报；同一 creationId 下的同一素材只曝光一次
        if (!StringParser.isNotEmpty(model.creationId)) return
        // The dedup key is the creationId, asset id and asset type. The same asset shown again in
        // another creation therefore reports again.
        val itemKey = DeduplicateJudgeItem(
            model.creationId,
            asset.asset_id,
            asset.asset_type
        )
        // The key is recorded before any params are built or sent, so an exception later in this
        // method still leaves the item marked as shown.
        if (reportedItems.contains(itemKey)) return
        reportedItems.add(itemKey)

        val params = buildBaseParams(model, originCountProvider)
        fillMaterialParams(params, asset, materialPosition, model, MixParamsFactory.createParams(item))
        params.put("mix_request_id", model.creativeModel.mixEditingModel.requestId)
        params.put("enter_method", model.creativeModel.mixEditingModel.enterMixEditingMethod)
        params.put("select_method", if (isAutoApply) "auto" else "manual")
        // The log-id helper is chosen by the musicSelectedFrom value of a MixMusicLogInput that
        // wraps the item. It then resolves the id against the model.
        val musicLogInput: MusicLogIdInput = MixMusicLogInput(item)
        params.put(
            "music_log_id",
            MusicSelectedFromLogIdUtil.getLogIdHelper(musicLogInput.musicSelectedFrom())
                .getLogId(model, musicLogInput)
        )
        params.put(
            if (item.fromRecommend) asset.business_extra.asset_from else AssetFrom.CLIENT_INSERT.value,
            "asset_from"
        )
        params.put(if (model.creativeModel.draftInfoModel.isDraft) 1 else 0, "is_draft")
        // 当前素材为 SOUND_SYNC 时上报 music_id
        if (MixEditingUtils.getMaterialType(asset) == MixEditingMaterialType.SOUND_SYNC) {
            // For SOUND_SYNC this writes the same value that fillMaterialParams already put under
            // music_id.
            params.put("music_id", asset.asset_id)
        }
        EventTracker.trackEventAll("auto_edit_mix_material_show", params.params)

        // 特效曝光事件，click 方式为 edit_page_mix_material
        if (item.type == MixEditingMaterialType.EFFECT_TYPE) {
            // Prop effects send an empty effect id plus a resolved name, and non-prop effects send
            // the asset id with an empty name. effectsOrder is one less than materialPosition, so
            // position 3 gives 2.
            val effectId = if (MixEditingMaterialUtils.isPropEffect(item)) "" else item.asset?.asset_id.orEmpty()
            val effectName =
                if (MixEditingMaterialUtils.isPropEffect(item)) MixEditingMaterialUtils.getEffectName(item) else ""
            EffectReporter.reportEffect(
                publishModel = model,
                effectsId = effectId,
                effectsType = null,
                effectsOrder = materialPosition - 1,
                authorId = asset.author?.uid,
                publishParams = EffectPublishParams(
                    isPgc = asset.business_extra?.is_pgc ?: false,
                    effectResourceId = asset.resource_id.orEmpty(),
                    musicId = asset.business_extra?.music_id.orEmpty(),
                    metaSongId = asset.business_extra?.meta_song_id.orEmpty(),
                    enterMethod = "edit_page_mix_material",
                    effectName = effectName,
                    isCCVideo = true
                )
            )
        }

        // 模板类素材曝光：上报自动剪辑模板参数
        if (item.type == MixEditingMaterialType.AI_TEMPLATE ||
            item.type == MixEditingMaterialType.CC_TEMPLATE ||
            item.type == MixEditingMaterialType.AIGT ||
            item.type == MixEditingMaterialType.PUGC_TEMPLATE ||
            item.type == MixEditingMaterialType.EFFECT_TYPE ||
            item.type == MixEditingMaterialType.SOUND_SYNC ||
            item.type == MixEditingMaterialType.AI_ALIVE_TEMPLATE ||
            item.type == MixEditingMaterialType.AUTO_PICK_TEMPLATE
        ) {
            // This block keys on item.type, not the asset-derived type. EFFECT_TYPE and SOUND_SYNC
            // are included, so an effect show triggers both the effect report above and this call.
            item.asset?.let { asset ->
                val commonParams = MixEditingParamsUtils.toTemplateMobParams(asset, item)
                // This is true only when reusedMusicInfo exists and its id matches the template's
                // music id. A null reusedMusicInfo yields false.
                val isReusedMusic = model.creativeModel.mixEditingModel.reusedMusicInfo?.let {
                    MusicOriginResolver.isSameMusicId(it.reusedMusicId, commonParams.musicId)
                } == true
                // Checks run in order: the reused music origin first. Then, for CUT_SAME,
                // "original" when musicPostUnavailable is true and "lv_sync" when it is false or
                // null. Then the algorithm and effect-music template types. Finally the model's
                // checked music origin.
                val musicOrigin = if (isReusedMusic)
                    model.creativeModel.mixEditingModel.reusedMusicInfo?.reusedMusicOrigin.toString()
                else if (commonParams.autocutTemplateType == TemplateType.CUT_SAME.value && commonParams.musicPostUnavailable == true)
                    "original"
                else if (commonParams.autocutTemplateType == TemplateType.CUT_SAME.value && commonParams.musicPostUnavailable != true)
                    "lv_sync"
                else if (commonParams.autocutTemplateType == TemplateType.ALGORITHM_TEMPLATE.value)
                    "mix_template_music_recommend"
                else if (commonParams.autocutTemplateType == AutocutTemplateType.EFFECT_MUSIC_TEMPLATE.value)
                    "effect_music_recommend"
                else model.getMusicOriginWithCheck()
                // The loading style is read from the feature switch for this model at report time.
                val loadingAnimationStyle = MixEditingFeatureSwitch.getSoundSyncLoadingStyle(model)
                // enableSkipDurationCheck is true only if a theme list can be built from
                // autoCutModel and it has the feature code. A null list gives false.
                val effect = AutoCutThemeUtils.buildThemeList(model.creativeModel.autoCutModel)?.run {
                    AutoCutListUtils.hasFeatureCode(featureBits, featureCode)
                } ?: false
                // Template fields come from toTemplateMobParams, while counts, draft state and
                // request id come from the model. In this path frameModelId is always empty, and
                // effectIds and propId are always null.
                AutoCutLauncher.launchAutoCut(
                    images = model.mediaModelList,
                    enterFrom = model.enterFrom,
                    shootWay = model.mShootWay,
                    creationId = model.creationId,
                    musicId = commonParams.musicId,
                    clickFrom = commonParams.autocutClickFrom,
                    position = materialPosition,
                    templateType = commonParams.autocutTemplateType,
                    templateId = commonParams.autocutTemplateId,
                    frameModelId = "",
                    templateGroupId = commonParams.autocutTemplateGroupId,
                    templateTag = commonParams.templateTag,
                    musicOrigin = musicOrigin,
                    effectIds = null,
                    propId = null,
                    templateResourceId = commonParams.templateResourceId,
                    requestId = model.creativeModel.mixEditingModel.requestId,
                    commonMobParamModel = AutoCutMobParams(
                        originVideoCount = model.creativeModel.commonMobModel.originVideoCount,
                        originPhotoCount = model.creativeModel.commonMobModel.originPhotoCount
                    ),
                    originMusicId = model.musicId,
                    assetFrom = commonParams.assetFrom,
                    fromOneKeyPublish = model.creativeModel.photoModeEnterEditingStage.isFromMultiPhotoSpecialPage,
                    isDraft = model.creativeModel.draftInfoModel.isDraft,
                    loadingAnimationStyle = loadingAnimationStyle,
                    enableSkipDurationCheck = effect
                )
            }
        }
    }
}
