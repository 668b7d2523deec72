/*
 * Turns a mix-editing material item and its edit model into tracking events sent through
 * AutoCutLogger and EffectReporter. Every report returns without logging when the item is null,
 * and some also stop on a missing asset or missing template params. reportAutoCut stamps
 * lastAutoCutTime after logging a click, and both play reports subtract that stamp from the
 * current time. The duration is only meaningful when a click report ran first, because the field
 * starts at 0. mobPlayTemplateOpt is the suspending variant: it reads several values from a string
 * map instead of the edit model and runs on Dispatchers.Default.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.MixEditingMaterialType
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.TemplateMobParams
import com.ss.android.ugc.aweme.effect.EffectModel
import com.ss.android.ugc.effectmanager.effect.model.Asset
import com.ss.android.ugc.effectmanager.effect.model.convertAssetToEffect
import com.ss.android.ugc.effectmanager.effect.model.toAssetType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * mix editing 素材相关埋点上报：
 * - 基于 [MixEditingMaterialMobParams] 中的上下文填充 AutoCut mobParams；
 * - 记录模板点击时间，用于计算后续播放上报的时长。
 */
object MixEditingMobHelper {

    const val DEFAULT_INDEX = 0

    @JvmField
    var lastAutoCutTime: Long = 0

    /**
     * 将素材 [asset] 映射为项目侧的 [TemplateType]。
     */
    fun resolveMaterialType(asset: Asset): TemplateType? {
        // Yields null when the raw asset_type has no known asset type; otherwise yields whatever
        // TemplateTypeMapper returns for that type.
        return asset.asset_type.toAssetType()?.let { type -> TemplateTypeMapper.fromAssetType(type) }
    }

    /**
     * 上报自动裁剪相关埋点，并记录当前时间，用于计算播放时长。
     */
    fun reportAutoCut(mobParams: MixEditingMaterialMobParams, autoCutType: Int) {
        // A null item ends the report with nothing logged. After this check, smart casting lets
        // the following lines read mobParams.item as non-null.
        mobParams.item ?: return
        // Template params are derived from the asset, so an item without an asset is not reported
        // either.
        val asset = mobParams.item.asset ?: return
        val templateMobParams = MixEditingParamsUtils.toTemplateMobParams(asset, mobParams.item)
        val index = mobParams.position
        val editModel = mobParams.editModel
        // Only the second and third parts of the counts result are used, as the photo and video
        // counts; the first part is ignored.
        val mediaCounts = AutoCutLogger.getMediaCounts(editModel.mediaModelList)
        val photoCount = mediaCounts.second
        val videoCount = mediaCounts.third
        // The number of album fragment ids in the initial highlight parameters is sent as
        // originFeedCount.
        val scanCount = editModel.creativeModel.initialModel.highLightVideoParametersModel.albumFragmentIds.size
        
        // The click event combines template fields taken from the asset with context from the edit
        // model. fromPage is always the literal edit-page value, and the unnamed false argument is
        // sent unchanged on every call.
        AutoCutLogger.logTemplateClick(
            templateMobParams.autocutClickFrom,
            autoCutType,
            templateMobParams.autocutTemplateType,
            templateMobParams.autocutTemplateId,
            templateMobParams.autocutTemplateGroupId,
            templateSelectedFrom = templateMobParams.templateTag,
            false,
            creationId = editModel.creationId,
            shootWay = editModel.mShootWay,
            fromPage = "video_edit_page",
            enterMethod = editModel.origin,
            musicId = templateMobParams.musicId,
            selectedIndex = index,
            photoCount = photoCount,
            videoCount = videoCount,
            originFeedCount = scanCount,
            musicOriginType = MusicOriginResolver.getMusicSelectedFrom(editModel),
            templateId = templateMobParams.templateResourceId,
            isNowsShoot = (editModel.creativeModel.nowsShootModel?.type == 0),
            requestId = editModel.creativeModel.mixEditingModel.requestId,
            mobParams = AutoCutMobParams(editModel.creativeModel.commonMobModel.originVideoCount, editModel.creativeModel.commonMobModel.originPhotoCount),
            musicIdOrigin = editModel.musicId,
            showMaterialTabPositionFromFeedTab = templateMobParams.assetFrom,
            isFromPhotoMovieEntrance = editModel.creativeModel.photoModeEnterEditingStage.isFromMultiPhotoSpecialPage,
            isDraft = editModel.creativeModel.draftInfoModel.isDraft,
            extraParams = { editModel },
            editorProType = MixEditingFeatureSwitch.getEditorProType(editModel),
            isIntelligentMaterial = AutoCutThemeUtils.getThemeData(editModel.creativeModel.autoCutModel)?.let { 
                // isIntelligentMaterial is true only when theme data exists and hasFeature accepts
                // its bits and code. Missing theme data falls back to false.
                AutoCutListUtils.hasFeature(it.featureBits, it.featureCode) 
            } ?: false
        )
        // The stamp is taken after logging, so later play reports measure from the end of this
        // click report. For example, a stamp of 10_000 and a play at 12_500 give a duration of
        // 2_500.
        lastAutoCutTime = System.currentTimeMillis()
    }

    /**
     * 上报自动裁剪列表/点击的列表埋点，补充原始素材媒体列表。
     */
    fun reportAutoCutList(context: Context, mobParams: MixEditingMaterialMobParams) {
        // A null item returns early here too, before the type filter reads it.
        mobParams.item ?: return
        // Only the eight template-like material types listed here produce a show event. Any other
        // type returns without logging.
        if (mobParams.item.type != MixEditingMaterialType.AI_TEMPLATE
            && mobParams.item.type != MixEditingMaterialType.CC_TEMPLATE
            && mobParams.item.type != MixEditingMaterialType.AIGT
            && mobParams.item.type != MixEditingMaterialType.PUGC_TEMPLATE
            && mobParams.item.type != MixEditingMaterialType.EFFECT_TYPE
            && mobParams.item.type != MixEditingMaterialType.SOUND_SYNC
            && mobParams.item.type != MixEditingMaterialType.AI_ALIVE_TEMPLATE
            && mobParams.item.type != MixEditingMaterialType.AUTO_PICK_TEMPLATE) return
        val asset = mobParams.item.asset ?: return
        val templateMobParams = MixEditingParamsUtils.toTemplateMobParams(asset, mobParams.item)
        val index = mobParams.position
        val editModel = mobParams.editModel
        // Every media model in the edit is converted to the auto-cut shape using the context, so
        // this work grows with the edit's media count.
        val materialList = editModel.mediaModelList.map { mediaModel ->
            MediaModelMapper.toAutoCutMediaModel(context, mediaModel)
        }
        // Unlike the click report, this one sends empty strings for the template list and category
        // and nulls for the request and group fields. It always marks isNowsShoot as true and
        // leaves lastAutoCutTime unchanged.
        AutoCutLogger.logTemplateShow(
            iconInfoList = materialList,
            fromPage = "video_edit_page",
            shootWay = editModel.mShootWay,
            creationId = editModel.creationId,
            originSource = asset.title,
            index = index,
            templateList = "",
            originPage = editModel.origin,
            musicId = templateMobParams.musicId,
            autocutTabId = templateMobParams.autocutClickFrom,
            autocutTabType = templateMobParams.autocutTemplateType,
            autocutTabName = templateMobParams.autocutTemplateId,
            category = "",
            requestId = null,
            channelId = templateMobParams.autocutTemplateGroupId,
            selectedFrom = templateMobParams.templateTag,
            musicOriginType = MusicOriginResolver.getMusicSelectedFrom(editModel),
            templateResourceId = templateMobParams.templateResourceId,
            fromGroupId = null,
            fromToTab = null,
            isNowsShoot = true,
            editModel = editModel,
            musicIdByOrigin = editModel.musicId,
            showMaterialTabPositionFromFeedTab = templateMobParams.assetFrom,
            extraParams = { editModel },
            isIntelligentMaterial = AutoCutThemeUtils.getThemeData(editModel.creativeModel.autoCutModel)?.let { 
                AutoCutListUtils.hasFeature(it.featureBits, it.featureCode) 
            } ?: false
        )
    }

    /**
     * 记录一次播放型自动裁剪上报，计算使用时长并补齐上下文参数。
     */
    fun reportPlayTemplate(mobParams: MixEditingMaterialMobParams, fromPage: String, templateMobParams: TemplateMobParams?, autoCutType: Int) {
        mobParams.item ?: return
        // Both the item and the caller's template params must be present. Because the params are
        // not derived from the asset, an item without an asset is still reported here.
        templateMobParams ?: return

        val index = mobParams.position
        val editModel = mobParams.editModel
        // Photo and video counts are computed from the current media list on the caller's thread,
        // unlike the extras-based variant.
        val mediaCounts = AutoCutLogger.getMediaCounts(editModel.mediaModelList)
        val photoCount = mediaCounts.second
        val videoCount = mediaCounts.third
        // With no earlier click report the field is still 0, so the value equals the raw current
        // epoch millis.
        val duration = System.currentTimeMillis() - lastAutoCutTime
        // The tt template type and id are computed from the edit model here, whereas
        // mobPlayTemplateOpt takes them as strings from its extras map.
        AutoCutLogger.logTemplatePlay(
            templateMobParams.autocutClickFrom,
            autoCutType,
            ttTemplateType = PublishEditUtils2.getTtTemplateType(editModel, null, true),
            ttTemplateId = PublishEditUtils2.getTtTemplateId(editModel, true),
            autocutTemplateType = templateMobParams.autocutTemplateType,
            autocutTemplateId = templateMobParams.autocutTemplateId,
            autocutTemplateGroupId = templateMobParams.autocutTemplateGroupId,
            templateSelectedFrom = templateMobParams.templateTag,
            creationId = editModel.creationId,
            shootWay = editModel.mShootWay,
            enterFrom = editModel.enterFrom,
            enterMethod = editModel.origin,
            musicId = templateMobParams.musicId,
            indexInScreen = index,
            photoCount = photoCount,
            videoCount = videoCount,
            musicOriginType = MusicOriginResolver.getMusicSelectedFrom(editModel),
            showDurationTime = duration,
            templateId = templateMobParams.templateResourceId,
            fromGroupId = null,
            fromToTab = null,
            requestId = editModel.creativeModel.mixEditingModel.requestId,
            mobParams = AutoCutMobParams(
                editModel.creativeModel.commonMobModel.originVideoCount,
                editModel.creativeModel.commonMobModel.originPhotoCount
            ),
            fromPage = fromPage,
            labelShowFromTab = templateMobParams.assetFrom,
            isDelete = false,
            isDraft = editModel.creativeModel.draftInfoModel.isDraft,
            extraParams = { editModel },
            isIntelligentMaterial = AutoCutThemeUtils.getThemeData(editModel.creativeModel.autoCutModel)?.let { 
                AutoCutListUtils.hasFeature(it.featureBits, it.featureCode) 
            } ?: false
        )
    }

    /**
     * 与 [reportPlayTemplate] 相同的播放上报，但部分参数取自 [extras]，并切换到 [Dispatchers.Default] 执行。
     * [extras] 中缺失或无法解析的计数按 -1 上报。
     */
    suspend fun mobPlayTemplateOpt(
        mobParams: MixEditingMaterialMobParams,
        fromPage: String,
        templateMobParams: TemplateMobParams?,
        extras: Map<String, String>,
        autoCutType: Int
    ) {
        // The null checks and the log call all run on Dispatchers.Default, and the caller suspends
        // until they finish. return@withContext leaves only this block.
        withContext(Dispatchers.Default) {
            mobParams.item ?: return@withContext
            templateMobParams ?: return@withContext

            val index = mobParams.position
            val editModel = mobParams.editModel
            // lastAutoCutTime is read on the background dispatcher, so the duration reflects
            // whichever click stamp was written before this point.
            val duration = System.currentTimeMillis() - lastAutoCutTime
            // For the counts, a missing key or text such as "3a" becomes -1, while "4" becomes 4.
            // musicOriginType and the tt template fields take the raw strings, which are null when
            // their keys are absent.
            AutoCutLogger.logTemplatePlay(
                templateMobParams.autocutClickFrom,
                autoCutType,
                ttTemplateType = extras["ttTemplateType"],
                ttTemplateId = extras["ttTemplateId"],
                autocutTemplateType = templateMobParams.autocutTemplateType,
                autocutTemplateId = templateMobParams.autocutTemplateId,
                autocutTemplateGroupId = templateMobParams.autocutTemplateGroupId,
                templateSelectedFrom = templateMobParams.templateTag,
                creationId = editModel.creationId,
                shootWay = editModel.mShootWay,
                enterFrom = editModel.enterFrom,
                enterMethod = editModel.origin,
                musicId = templateMobParams.musicId,
                indexInScreen = index,
                photoCount = extras["photoCount"]?.toIntOrNull() ?: -1,
                videoCount = extras["videoCount"]?.toIntOrNull() ?: -1,
                musicOriginType = extras["musicSelectedFrom"],
                showDurationTime = duration,
                templateId = templateMobParams.templateResourceId,
                fromGroupId = null,
                fromToTab = null,
                requestId = editModel.creativeModel.mixEditingModel.requestId,
                mobParams = AutoCutMobParams(
                    extras["originVideoCount"]?.toIntOrNull() ?: -1,
                    extras["originPhotoCount"]?.toIntOrNull() ?: -1
                ),
                fromPage = fromPage,
                labelShowFromTab = templateMobParams.assetFrom,
                isDelete = false,
                isDraft = editModel.creativeModel.draftInfoModel.isDraft,
                extraParams = { editModel },
                isIntelligentMaterial = AutoCutThemeUtils.getThemeData(editModel.creativeModel.autoCutModel)?.let {
                    AutoCutListUtils.hasFeature(it.featureBits, it.featureCode)
                } ?: false
            )
        }
    }

    /**
     * 上报特效素材点击事件。
     */
    fun reportEffectMaterialClick(mobParams: MixEditingMaterialMobParams) {
        // A null item ends the report; the item's type decides whether an effect click is logged.
        mobParams.item ?: return
        // Only EFFECT_TYPE items are reported; every other type returns here.
        if (mobParams.item.type != MixEditingMaterialType.EFFECT_TYPE) return
        // The asset may be null here, unlike in the other reports; the code below falls back to
        // defaults instead of returning.
        val asset = mobParams.item.asset
        // The conversion receives the item type's numeric code, widened to Long, through this
        // lambda.
        val effect = asset?.convertAssetToEffect {
            mobParams.item.type.toInt().toLong()
        }
        // A converted effect is turned into a model at the item's position. Without one, a default
        // EffectModel is used, so the click is still logged.
        val effectModel = effect?.let {
            EffectModelFactory2.create(mobParams.position, it, "", "edit_page_mix_material")
        } ?: EffectModel()
        // selectFrom is assigned on both paths, overriding whatever the factory or the default
        // constructor left.
        effectModel.selectFrom = "edit_page_mix_material"
        // The position is shifted down by one, so position 3 is reported as preferPosition 2.
        val preferPosition = mobParams.position - 1
        // With a null asset, the boolean falls back to false and the strings fall back to empty.
        // isFromMaterial is true on every call.
        val effectPublishParams = EffectPublishParams(
            isHotSticker = asset?.business_extra?.is_pgc ?: false,
            effectId = asset?.resource_id.orEmpty(),
            musicId = asset?.business_extra?.music_id.orEmpty(),
            searchHint = asset?.business_extra?.meta_song_id.orEmpty(),
            searchId = "edit_page_mix_material",
            hotSearchWords = if ("default" == asset?.business_extra?.origin_panel) {
                // This branch runs only when origin_panel equals "default", which implies a
                // non-null asset; a null asset_id still becomes an empty string.
                asset?.asset_id ?: ""
            } else {
                ""
            },
            isFromMaterial = true
        )
        // The panel type, empty hot-search bar id and false flags are fixed for every material
        // click. Only the edit model, effect model, publish params and shifted position vary.
        EffectReporter.logEffectClick(
            editModel = mobParams.editModel,
            effectModel = effectModel,
            hotSearchWord = null,
            effectPublishParams = effectPublishParams,
            preferPosition = preferPosition,
            fromMultiContainer = false,
            isFittingLineEffect = false,
            panelType = "click_icon",
            hotSearchBarId = "",
            isAutoCutToMain = false
        )
    }
}
