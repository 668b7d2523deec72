/*
 * Top-level and extension helpers that read a VideoPublishEditModel and its CreativeModel to
 * decide which template flow applies, which template id and type to report, and what sticker,
 * music and import checks hold, and that copy publish settings into the model. Most are plain
 * reads, but several write back. useTextNewEngine stores its decision in the sticker or
 * image-album model. getCcFromType stores its result, and isTimePortalEnabled can switch off a
 * draft's time-portal mode. The NLE helpers may cache a restored NLEModel and reset nleDataChange.
 * Because many template predicates call useTextNewEngine, asking them can settle the engine choice
 * for the model.
 */
package app.ui

import android.text.TextUtils

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegmentEffect
import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ss.android.ugc.aweme.common.PublishSettings
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.creative.model.AYCacheUnit
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoSegmentRecordData
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProSchemeModel
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.cutsame.CutsameDataItem
import com.ss.android.ugc.aweme.effect.EffectPointModel
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.services.IAVServiceProxy
import com.ss.android.ugc.aweme.services.music.IMusicBridgeService
import com.ss.android.ugc.aweme.services.publish.PublishOutput
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.effectmanager.effect.model.AssetFrom

import gbk.ComplianceConfig

import java.io.File

import kotlin.math.abs
import kotlin.math.min

import org.json.JSONException
import org.json.JSONObject

/**
 * True when any add-yours sticker's topicText equals the ayText of at least one selected unit,
 * using exact string equality. With no selected units the set is empty and the result is false.
 */
fun hasAddYoursTopicMatch(m: VideoPublishEditModel): Boolean {
    val aySet = getSelectedAyUnits(m).map { it.ayText }
    m.creativeModel.stickerModel.addYoursStickerModels.map { it.topicText }
    return m.creativeModel.stickerModel.addYoursStickerModels.any { it.topicText in aySet }
}

/**
 * stickerID is treated as a comma-separated list of effect ids, and an entry matches only on exact
 * equality. Parts are not trimmed, so for "a, b" the second id is " b" and does not match "b".
 */
fun getSelectedAyUnits(m: VideoPublishEditModel): List<AYCacheUnit> {
    if (m.stickerID == null) return emptyList()
    val ids = m.stickerID?.split(',') ?: emptyList()
    return m.creativeModel.ayMobCacheModel.ayEffectList.filter { it.effectId in ids }
}

/**
 * Muted only for the ban-music shoot ways listed in isBanMusicShoot and only when the
 * replace-music model reports muteType 1. A null replaceMusicModel gives false.
 */
fun isReplaceMusicMuted(m: VideoPublishEditModel): Boolean = isBanMusicShoot(m) && m.replaceMusicModel?.muteType == 1

/**
 * Only the first location sticker is reported, and with none the map is left untouched. A missing
 * poi id is written as an empty string. Optional theme and cut-off fields are added only when
 * present.
 */
fun fillPoiStickerParams(m: VideoPublishEditModel, param: MutableMap<String, String>) {
    val sticker = m.creativeModel.stickerModel.locationStickerModels.getOrNull(0) ?: return
    param["sticker_poi_id"] = sticker.poiData?.poiId ?: ""
    param["poi_enter_method"] = "poi_sticker"
    sticker.theme?.let { param["sticker_type"] = "${it.type}" }
    sticker.isCutOff?.let { param["is_cut_off"] = if (it) "1" else "0" }
    // Written only when the model itself is a POI post. The value is "1" when both ids are equal,
    // which includes the case where both are null.
    if (m.isPoi) param["is_sticker_poi"] = if (m.poiData?.poiId == sticker.poiData?.poiId) "1" else "0"
}

/**
 * Returns (non-vicut count, vicut count) over importInfoList. Entries with a null description or
 * malformed JSON are never counted as vicut, so they land in the first number. For example, 5
 * imports with 2 vicut descriptions give (3, 2). A null list gives (0, 0).
 */
fun getVicutCounts(m: VideoPublishEditModel): Pair<Int, Int> {
    var vicutNum = 0
    m.importInfoList?.forEach {
        try {
            if (JSONObject(it.description ?: return@forEach).optString("source_type") == "vicut") vicutNum++
        } catch (e: JSONException) {
            ExceptionReporter.report(e)
        }
    }
    return (m.importInfoList?.size?.minus(vicutNum) ?: 0) to vicutNum
}

fun applyPublishSettings(m: VideoPublishEditModel, settings: PublishSettings?) {
    if (settings == null) return
    // Everyone maps to 0, friends to 2 and every other privacy value to 1. Comments become 3 when
    // disallowed, while duet and stitch become 1.
    m.isPrivate = when (settings.privacySetting) {
        PrivacySetting.EVERYONE -> 0
        PrivacySetting.FRIENDS -> 2
        else -> 1
    }
    m.commentSetting = if (settings.allowComment) 0 else 3
    m.reactDuetSetting = if (settings.allowDuet) 0 else 1
    m.stitchSetting = if (settings.allowStitch) 0 else 1
    m.title = settings.caption ?: ""
    // The title must be set first, because the text-extra structs are parsed from it. The markup
    // is then built from the caption together with those structs.
    m.structList = ServiceLocator30.getInstance().publishService.parseTextExtraStructs(m.title ?: "")
    val (s, ays) = ServiceLocator30.getInstance().publishService.buildCaptionMarkup(settings.caption ?: "", m.structList ?: emptyList())
    m.creativeModel.postPageModel.captionModel.markupText = s
    m.creativeModel.postPageModel.captionModel.markupExtra = ays
    m.videoCoverStartTm = settings.coverImageTimeStamp?.toFloat() ?: 0f
    m.creativeModel.postPageModel.isDirectPublishByCC = settings.isDirectPost
    // Runs last so the publish service sees the title, structs and markup that were just written.
    ServiceLocator30.getInstance().publishService.syncCaptionModel(m)
}

/**
 * With the new text engine every text sticker is cleared. Otherwise only info stickers of type 2
 * are removed, and removing through the iterator lets entries drop out during the walk.
 */
fun VideoPublishEditModel.removeStaleStickers() {
    if (useTextNewEngine()) {
        creativeModel.stickerModel.textStickerModels.clear()
    } else {
        infoStickerModel?.stickers?.iterator()?.run {
            while (hasNext()) {
                if (next().type == 2) remove()
            }
        }
    }
}

/**
 * For image-album edits, each image's new-engine text stickers are searched for an EDIT source.
 * Other edits search the creative model's text stickers. Null image data counts as no match.
 */
fun hasEditTextSticker(m: VideoPublishEditModel): Boolean {
    return if (EditModeUtils.isImageAlbumEdit(m)) {
        m.imageAlbumData?.imageList?.any { data -> data.stickerInfoNewEngine?.textStickerModels?.any { it.sourceType == TextSourceType.EDIT } == true } == true
    } else {
        m.creativeModel.stickerModel.textStickerModels.any { it.sourceType == TextSourceType.EDIT }
    }
}

/**
 * Only image-album edits can report a text template. Any image whose new-engine text sticker has
 * enableTextTemplate set makes this true.
 */
fun hasTextTemplateSticker(m: VideoPublishEditModel): Boolean {
    return if (EditModeUtils.isImageAlbumEdit(m)) {
        m.imageAlbumData?.imageList?.any { data -> data.stickerInfoNewEngine?.textStickerModels?.any { it.textTemplateModel.enableTextTemplate } == true } == true
    } else {
        false
    }
}

/**
 * Requires the template-creation entry in both branches. The setting alone is enough, or else the
 * model must come from create-template and the create-template setting must be on. A null receiver
 * is false.
 */
fun VideoPublishEditModel?.isTemplateFlowEnabled(): Boolean {
    val m = this ?: return false
    return when {
        (TemplateFlowSetting.lazyValue.value as Boolean) && m.isTemplateCreationEntry() -> true
        m.creativeModel.pugcTemplateData.isFromCreateTemplate &&
        (CreateTemplateFlowSetting.lazyValue.value as Boolean) && m.isTemplateCreationEntry() -> true
        else -> false
    }
}

/**
 * Same decision as isTemplateFlowEnabled, but gated by the alternate pair of settings.
 */
fun VideoPublishEditModel?.isTemplateFlowEnabledAlt(): Boolean {
    val m = this ?: return false
    return when {
        (TemplateFlowAltSetting.lazyValue.value as Boolean) && m.isTemplateCreationEntry() -> true
        m.creativeModel.pugcTemplateData.isFromCreateTemplate &&
        (CreateTemplateFlowAltSetting.lazyValue.value as Boolean) && m.isTemplateCreationEntry() -> true
        else -> false
    }
}

/**
 * Shown only for direct-shoot-eligible, non-draft edits that are not in music sync mode. The
 * stored ids are split on commas, and an empty preference still splits into one empty entry. With
 * the limit at 0, that single entry already exceeds the limit and hides the guide.
 */
fun VideoPublishEditModel?.shouldShowCaptionGuide(): Boolean {
    val m = this ?: return false
    if (!m.isDirectShootEligible() || m.creativeModel.draftInfoModel.isDraft) return false
    if (m.creativeModel.cut2EditTransferModel?.musicSyncMode == true) return false
    val thresh = (CaptionGuideLimitSetting.lazyValue.value as Number).toInt()
    val guidedIds = CaptionGuideStore.prefs.getString("text_not_use_caption_creation_ids", "").split(",")
    return !guidedIds.contains("text_caption_item_first_pin") && guidedIds.size <= thresh
}

/**
 * Builds a one-line debug string from the MV, draft and id fields. A builder is taken from
 * StringBuilderPool and handed back through release, which also yields the returned text.
 */
fun VideoPublishEditModel.describeDraftState(): String = StringBuilderPool.release(
    StringBuilderPool.acquire().append("isMV: ").append(isMvThemeVideoType)
        .append(", isDraft: ").append(mIsFromDraft)
        .append(", draftId: ").append(draftId)
        .append(", newDraftId: ").append(newDraftId)
)

/**
 * True for create-template models, or when the template mode switch is on and the new text engine
 * is used. The engine check may store its decision in the model.
 */
fun VideoPublishEditModel?.isTemplateCreationEntry(): Boolean {
    val m = this ?: return false
    return m.creativeModel.pugcTemplateData.isFromCreateTemplate ||
        (TemplateModeSwitch.isEnabled() && m.useTextNewEngine())
}

/**
 * When the setting is on or the model comes from create-template, the result is whether the new
 * text engine is used. Otherwise it is false.
 */
fun VideoPublishEditModel?.isTemplateFlowDirect(): Boolean {
    val m = this ?: return false
    return when {
        (TemplateFlowDirectSetting.lazyValue.value as Boolean) && m.useTextNewEngine() -> true
        m.creativeModel.pugcTemplateData.isFromCreateTemplate -> m.useTextNewEngine()
        else -> false
    }
}

/**
 * The combined setting alone, or the create-template flag together with its own setting, opens the
 * gate. The new text engine and the template-creation entry are required in either case.
 */
fun VideoPublishEditModel?.isTemplateFlowCombined(): Boolean {
    val m = this ?: return false
    return when {
        ((TemplateFlowCombinedSetting.lazyValue.value as Boolean) ||
         m.creativeModel.pugcTemplateData.isFromCreateTemplate && (CreateTemplateFlowCombinedSetting.lazyValue.value as Boolean)) &&
        m.useTextNewEngine() && m.isTemplateCreationEntry() -> true
        else -> false
    }
}

/**
 * The feature switch is checked before the null receiver. Eligibility needs the new text engine
 * and a nows shoot type other than 0 or origin 0 or 1. It also needs shoot way "direct_shoot", no
 * canvas or editor-pro entry, story enabled and an unrestricted account. Auto-cut, template,
 * album, duet, stitch and retake edits are all excluded.
 */
fun VideoPublishEditModel?.isDirectShootEligible(): Boolean {
    if (!DirectShootSwitch.isEnabled()) return false
    val m = this ?: return false
    if (!m.useTextNewEngine()) return false
    return (m.creativeModel.nowsShootModel?.let { it.type != 0 } == true ||
            m.origin == 1 || m.origin == 0) &&
            m.mShootWay == "direct_shoot" &&
            m.canvasVideoData == null &&
            !m.editorProModel.fromEditorProEntranceInAlbum &&
            !m.hasEditorProScheme() &&
            ServiceManager.get().getService(IAVServiceProxy::class.java).storyService.isStoryEnabled() &&
            !ServiceLocator30.getInstance().accountService.isAccountRestricted() &&
            m.editorProModel.openEditToolType.isBlank() &&
            !m.isCurrentAutoCutMode &&
            !m.creativeModel.pugcTemplateData.isFromCreateTemplate &&
            !EditModeUtils.isImageAlbumEdit(m) &&
            !m.isDuet &&
            !m.isStitchMode &&
            !m.isCurrentAutoCutMode &&
            !m.creativeModel.autoCutModel.backwardAutoCutProcess &&
            !m.isRetakeVideo
}

/**
 * Create-template, an anchor template, MV mode or an auto-cut UGC template qualify on their own.
 * Otherwise the setting must be on and the new text engine in use.
 */
fun VideoPublishEditModel?.isEditFlowEligible(): Boolean {
    val m = this ?: return false
    return when {
        m.creativeModel.pugcTemplateData.isFromCreateTemplate || AnchorTemplateUtils.hasAnchorTemplate(m.creativeModel) ||
        EditModeUtils.isMvMode(m) || m.isAutoCutUgcTemplate() -> true
        (EditFlowEligibleSetting.lazyValue.value as Boolean) && m.useTextNewEngine() -> true
        else -> false
    }
}

/**
 * Since && binds tighter than ||, this reads as (new text engine and not multi-photo) or anchor
 * template or auto-cut UGC template or MV mode or create-template.
 */
fun VideoPublishEditModel.isTemplateLikeFlow(): Boolean = useTextNewEngine() && !EditModeUtils.isMultiPhotoMode(this) ||
        AnchorTemplateUtils.hasAnchorTemplate(creativeModel) || isAutoCutUgcTemplate() || EditModeUtils.isMvMode(this) ||
        creativeModel.pugcTemplateData.isFromCreateTemplate

/**
 * Create-template models pass at once. Others must be both edit-flow eligible and template-like.
 */
fun VideoPublishEditModel?.isPugcOrEligible(): Boolean {
    val m = this ?: return false
    return when {
        m.creativeModel.pugcTemplateData.isFromCreateTemplate -> true
        m.isEditFlowEligible() && m.isTemplateLikeFlow() -> true
        else -> false
    }
}

/**
 * One of the listed sources opens the gate, and the model must also be template-like. Because
 * isTemplateLikeFlow already accepts anchor, MV, auto-cut and create-template models, those pass
 * whenever they match.
 */
fun VideoPublishEditModel.isAnyTemplateFlow(): Boolean =
    ((AnyTemplateFlowSetting.lazyValue.value as Boolean) ||
        AnchorTemplateUtils.hasAnchorTemplate(creativeModel) || EditModeUtils.isMvMode(this) || isAutoCutUgcTemplate() ||
        creativeModel.pugcTemplateData.isFromCreateTemplate) && isTemplateLikeFlow()

fun VideoPublishEditModel.isEligibleTemplateFlow(): Boolean = isEditFlowEligible() && isTemplateLikeFlow()

/**
 * Unlike applyPublishSettings, the markup is set to the raw title and markupExtra is left as it
 * was. The structs are re-parsed and the caption model is synced afterwards.
 */
fun VideoPublishEditModel.setCaptionTitle(t: String?) {
    title = t ?: ""
    creativeModel.postPageModel.captionModel.markupText = t ?: ""
    structList = ServiceLocator30.getInstance().publishService.parseTextExtraStructs(title ?: "")
    ServiceLocator30.getInstance().publishService.syncCaptionModel(this)
}

/**
 * True only when the nested deeplink scene exists and is non-empty. Any null link in the chain
 * gives false.
 */
val VideoPublishEditModel?.hasAigcDeeplinkScene: Boolean
    get() = this?.creativeModel?.editorProAIGCInfoModel
        ?.editorTabAlbumAICreate?.deeplinkEpAIScene?.let { StringChecks.isNotEmpty(it) } == true

fun VideoPublishEditModel?.hasEditorProScheme(): Boolean =
    EditorProAnchorUtils.hasScene(this?.creativeModel?.run { editorProSchemeModel })

/**
 * Null for a null model. Cut-same reads assetFrom from the selected template JSON. PUGC mode uses
 * the template data. Otherwise a hand-picked material that was not recommended, outside auto-cut,
 * counts as CLIENT_INSERT. Failing that, the template mob params, then the auto-cut theme, then
 * OTHERS supply the value.
 */
fun VideoPublishEditModel?.getAssetFromType(): Int? = when {
    this == null -> null
    isCutSameVideoType -> GsonProtectorUtils.fromJson(GsonProvider.getGson(), creativeModel.cutSameModel?.selectedTemplate,
        CutsameDataItem::class.java)?.assetFrom
    EditModeUtils.isPugcTemplateMode(this) -> creativeModel.pugcTemplateData.assetFrom
    else -> creativeModel.mixEditingModel.let { m ->
        m.selectedMaterialItem?.takeIf {
            !it.fromMixEditingRecommend && !isCurrentAutoCutMode
        }?.let { AssetFrom.CLIENT_INSERT.value }
            ?: (m.templateMobParams?.assetFrom ?: AutoCutThemeUtils.getThemeData(creativeModel.autoCutModel)?.assetFrom
                ?: AssetFrom.OTHERS.value)
    }
}

/**
 * The template-tab cut-same case with the setting on yields 3. Otherwise the longest import
 * decides. The comparison is strict, so the earlier clip wins a tie, and type is reset to 0 for
 * each new longest clip before its description is checked.
 */
fun VideoPublishEditModel.getCcFromType(): Int {
    val fromType = when {
        isCutSameVideoType && TemplateDispatchResolver.getApplyScene(this) == ApplyScene.TEMPLATE_TAB &&
            SettingsManager.getInstance().getBoolean(31744, "template_tab_cc_trans_origin_anchor", true, false) -> 3
        else -> {
            // the first clip with the longest duration decides the source type
            var type = 0
            var maxDuration = 0L
            importInfoList?.forEach { info ->
                if (info.importfileDuration > maxDuration) {
                    maxDuration = info.importfileDuration
                    type = 0
                    val description = info.description
                    if (description != null) {
                        try {
                            if (JSONObject(description).optString("source_type") == "vicut") {
                                // A vicut clip whose data.stickerId is non-empty gives 1, and any
                                // other vicut clip gives 2. If "data" is absent or not an object,
                                // the cast throws, the generic catch reports it and type stays 0.
                                // For example, clips of 3000 (vicut with sticker) and 5000 (vicut
                                // without sticker) give 2.
                                type = if ((JSONObject(description).opt("data") as JSONObject).optString("stickerId").isNotEmpty()) 1 else 2
                            }
                        } catch (e: Exception) {
                            ExceptionReporter.report(e)
                        }
                    }
                }
            }
            type
        }
    }
    // The result is stored on the post page model as well as returned, so each call overwrites
    // isFromCC.
    creativeModel.postPageModel.isFromCC = fromType
    return fromType
}

val VideoPublishEditModel.editorProSchemeModel: EditorProSchemeModel?
    get() = creativeModel.editorProSchemeModel

fun getFirstMultiEditSegment(m: VideoPublishEditModel): MultiEditVideoSegmentRecordData? {
    // Index 0 is used with a camera layout and index 1 otherwise. getOrNull returns null when the
    // list is shorter than that.
    return m.curMultiEditVideoRecordData?.segmentDataList?.getOrNull(if (m.hasCameraLayout()) 0 else 1)
}

fun getLastMultiEditSegment(m: VideoPublishEditModel): MultiEditVideoSegmentRecordData? =
    m.curMultiEditVideoRecordData?.segmentDataList?.lastOrNull()

fun getOriginCounts(m: VideoPublishEditModel): Pair<Int, Int> =
    m.creativeModel.commonMobModel.originVideoCount to m.creativeModel.commonMobModel.originPhotoCount

/**
 * Compliance mode forces 1. Supported devices outside drafts use the configured mode, with mode 4
 * replaced by the fallback mode. Every other case uses the default mode.
 */
fun resolveTemplateMode(m: VideoPublishEditModel): Int = when {
    ComplianceServiceProvider.getComplianceService().isComplianceModeOn() -> 1
    TemplateDeviceChecker.isSupported() && !m.creativeModel.draftInfoModel.isDraft ->
        if (ComplianceConfig.getMode() == 4) ComplianceConfig.getFallbackMode() else ComplianceConfig.getMode()
    else -> ComplianceConfig.getDefaultMode()
}

/**
 * Sources are tried in order: auto-cut, MV, PUGC anchors, UGC anchor (needing filterByResource or
 * showOriginTemplateAnchor), cut-same and MV theme, then mix editing with a template. The first
 * match wins.
 */
fun getTemplateId(m: VideoPublishEditModel, filterByResource: Boolean): String? = when {
    m.isCurrentAutoCutMode -> m.getTTTemplateIdForAutoCut()
    EditModeUtils.isMvMode(m) -> m.creativeModel.mvModel.templateId
    m.creativeModel.ugcTemplateData.run { isPUgcTemplateFromAnchor || isPUGCTemplateFromAutoCutAnchor || isPUGCTemplateFromMVAnchor } ->
        m.creativeModel.ugcTemplateData.ugcTemplateId
    m.creativeModel.ugcTemplateData.run {
        isUgcTemplateFromAnchor && (filterByResource || showOriginTemplateAnchor == true)
    } -> m.creativeModel.ugcTemplateData.ugcTemplateId
    m.isCutSameVideoType -> m.uploadMiscInfoStruct?.mvThemeId
    m.isMvThemeFlow() -> m.uploadMiscInfoStruct?.mvThemeId
    EditModeUtils.isMixEditingMode(m) && !EditModeUtils.isMixEditingNoTemplate(m) -> (m.creativeModel.mixEditingModel.templateMobParams?.autocutTemplateId ?: "")
    else -> {
        // The main track's using_template_id is returned for a celebration of type 2 whose
        // template id equals it, or when a schema tag is set. In the schema case the id may be
        // null. Everything else gives "".
        m.nleModel?.mainTrack?.getExtra("using_template_id").let { id ->
            when {
                StringChecks.isNotEmpty(id) && m.creativeModel.celebrationData?.celebrationType == 2 && id == m.creativeModel.celebrationData?.templateId -> id
                !m.creativeModel.templateSchemaData.schemaTag.isNullOrEmpty() -> id
                else -> ""
            }
        }
    }
}

/**
 * An auto-cut type that cannot be parsed returns "autocut_algo" at once. A parsed type without a
 * mob name falls through to the NLE lookup and then to the checks below.
 */
fun getTemplateType(m: VideoPublishEditModel, nleModel: NLEModel?, includeUgcAnchorDefault: Boolean): String? {
    if (m.isCurrentAutoCutMode) {
        val autoCutType = TemplateTypeParser.fromValue(m.creativeModel.autoCutModel.curTemplateType) ?: return "autocut_algo"
        TemplateTypeMapper.toMobName(autoCutType)?.let { return it }
    }
    getTemplateTypeFromNle(m, nleModel)?.let { return it }
    val ugcTemplateData = m.creativeModel.ugcTemplateData
    val ugcTemplateFromAny = ugcTemplateData.isPUgcTemplateFromAnchor || ugcTemplateData.isPUGCTemplateFromAutoCutAnchor ||
        ugcTemplateData.isPUGCTemplateFromMVAnchor
    // Order matters because several flags can be set together. PUGC wins over mix editing, mix
    // editing over the UGC checks, and the UGC checks over cut-same, MV and slideshow. A
    // mix-editing model without a template returns "".
    return when {
        EditModeUtils.isPugcTemplateMode(m) || ugcTemplateFromAny -> TemplateTypeMapper.toMobName(TemplateType.PUGC_TEMPLATE)
        EditModeUtils.isMixEditingMode(m) -> {
            if (EditModeUtils.isMixEditingNoTemplate(m)) return ""
            when (m.creativeModel.mixEditingModel.templateMobParams?.autocutTemplateType) {
                TemplateType.CUT_SAME.value -> TemplateTypeMapper.toMobName(TemplateType.CUT_SAME)
                TemplateType.PUGC_TEMPLATE.value -> TemplateTypeMapper.toMobName(TemplateType.PUGC_TEMPLATE)
                TemplateType.AIGT.value -> TemplateTypeMapper.toMobName(TemplateType.AIGT)
                AutocutTemplateType.SOUND_SYNC_TEMPLATE.value -> TemplateTypeMapper.autocutToMobName(AutocutTemplateType.SOUND_SYNC_TEMPLATE)
                AutocutTemplateType.EFFECT_TEMPLATE.value -> TemplateTypeMapper.autocutToMobName(AutocutTemplateType.EFFECT_TEMPLATE)
                AutocutTemplateType.EFFECT_MUSIC_TEMPLATE.value -> TemplateTypeMapper.autocutToMobName(AutocutTemplateType.EFFECT_MUSIC_TEMPLATE)
                else -> "autocut_algo"
            }
        }
        !includeUgcAnchorDefault && m.creativeModel.pugcTemplateData.canPostTemplate -> TemplateTypeMapper.toMobName(TemplateType.PUGC_TEMPLATE)
        EditModeUtils.isUgcTemplateMode(m) -> TemplateTypeMapper.toMobName(TemplateType.UGC_TEMPLATE)
        ugcTemplateData.run { isUgcTemplateFromAnchor && (includeUgcAnchorDefault || showOriginTemplateAnchor == true) } -> TemplateTypeMapper.toMobName(TemplateType.UGC_TEMPLATE)
        (ugcTemplateData.isUgcTemplateFromAnchor || !includeUgcAnchorDefault) && ugcTemplateData.enablePublishAsTemplate -> TemplateTypeMapper.toMobName(TemplateType.UGC_TEMPLATE)
        m.isCutSameVideoType -> TemplateTypeMapper.toMobName(TemplateType.CUT_SAME)
        m.isMvThemeFlow() -> TemplateTypeMapper.toMobName(TemplateType.MV_TEMPLATE)
        m.creativeModel.photoModeEnterEditingStage.itemType == PhotoItemType.SLIDESHOW -> PhotoItemType.SLIDESHOW.toString()
        else -> ""
    }
}

/**
 * Uses the given model when there is one. Otherwise the model is rebuilt from nleData through the
 * editor whenever caching is off, the data changed or nothing is cached. With caching on, the
 * rebuilt model is stored and the change flag cleared. With caching off, every call rebuilds.
 */
fun getTemplateTypeFromNle(m: VideoPublishEditModel, nleModel: NLEModel?): String? {
    NleLoader.load(2)
    var model = nleModel
    if (model == null) {
        if (!NleModelCacheSwitch.isEnabled() || m.nleDataChange || m.nleModel == null) {
            val editor = NLEFactory.createEditor()
            editor.LJIIL(m.nleData)
            val restored = editor.LJIIIIZZ()
            if (NleModelCacheSwitch.isEnabled()) {
                m.nleDataChange = false
                m.nleModel = restored
            }
            model = restored ?: return null
        } else {
            model = m.nleModel ?: return null
        }
    }
    // Null when the extra is missing or not a number. An unknown type id also ends as null,
    // through the parser.
    val type = model.mainTrack?.getExtra("using_template_type")?.let { NumberParser.toIntOrNull(it) } ?: return null
    return TemplateTypeParser.fromValue(type)?.let { TemplateTypeMapper.toMobName(it) }
}

fun VideoPublishEditModel.getTextStickerModelsSafe(): List<TextStickerModel> =
    creativeModel?.stickerModel?.textStickerModels ?: arrayListOf()

/**
 * Collects enabled, non-empty text template names across album images, joined by commas. Non-album
 * edits always give "".
 */
fun getTextTemplateNames(m: VideoPublishEditModel): String {
    return mutableListOf<String>().apply {
        if (EditModeUtils.isImageAlbumEdit(m)) {
            m.imageAlbumData?.imageList?.forEach { data ->
                data.stickerInfoNewEngine?.textStickerModels?.forEach {
                    if (it.textTemplateModel.enableTextTemplate && StringChecks.isNotEmpty(it.textTemplateModel.templateName)) {
                        add(it.textTemplateModel.templateName)
                    }
                }
            }
        }
    }.let { if (it.isEmpty()) "" else it.joinToString(",") }
}

/**
 * Keeps effects whose extra JSON has a game_play_type equal to the server, combined or client
 * edit-effect type. Blank extras are never parsed.
 */
fun getGamePlayEffects(m: VideoPublishEditModel): MutableList<EffectPointModel> = mutableListOf<EffectPointModel>().apply {
    m.effectList.forEach {
        if (!it.extra.isNullOrBlank()) try {
            val t = JSONObject(it.extra).optString("game_play_type", "")
            if (t == EditEffectType.EDIT_EFFECT_SERVER.type || t == EditEffectType.EDIT_EFFECT_COMBINED.type || t == EditEffectType.EDIT_EFFECT_CLIENT.type) add(
                it)
        } catch (e: JSONException) {
            // effects with malformed extra are skipped
        }
    }
}

/**
 * Stops at the first vicut description. Null descriptions are skipped, and malformed JSON is
 * reported while the scan goes on to later entries.
 */
fun VideoPublishEditModel.hasVicutImport(): Boolean {
    importInfoList?.forEach {
        try {
            if (JSONObject(it.description ?: return@forEach).optString("source_type") == "vicut") return true
        } catch (e: JSONException) {
            ExceptionReporter.report(e)
        }
    }
    return false
}

/**
 * Unlike hasVicutImport, the first malformed description ends the scan with false. For imports
 * [malformed, vicut] this returns false while hasVicutImport returns true.
 */
fun VideoPublishEditModel.hasVicutImportStrict(): Boolean {
    importInfoList?.forEach {
        try {
            if (JSONObject(it.description ?: return@forEach).optString("source_type") == "vicut") return true
        } catch (e: JSONException) {
            ExceptionReporter.report(e)
            return false
        }
    }
    return false
}

/**
 * Adds the interactive stickers of the edit page to all stickers in the sticker model. When the
 * interactive list is null, only the sticker-model count is returned.
 */
fun VideoPublishEditModel.countStickers(): Int {
    val sticker = StickerModelUtils.getAllStickers(creativeModel.stickerModel)
    val debug = InteractStickerUtils.getInteractStickers(mainBusinessData, TrackPage.TRACK_PAGE_EDIT) ?: return sticker.size
    return sticker.size + debug.size
}

/**
 * The decision is computed once and cached: in imageAlbumData for multi-photo mode, otherwise in
 * the sticker model's textUseNewEngine. Old-engine-required edits are always forced to false and
 * overwrite the cache. The two computed branches are the same test: the old engine is chosen only
 * when the option setting is at most 0, the edit comes from on-this-day and that data is
 * unsupported.
 */
fun VideoPublishEditModel.useTextNewEngine(): Boolean {
    return if (EditModeUtils.isMultiPhotoMode(this)) {
        // When imageAlbumData is null, the write is skipped but the computed value is still
        // returned, so it is recomputed on the next call.
        imageAlbumData?.useTextNewEngineInMultiPhotoMode ?: run {
            if ((StickerTemplateOptionSetting.lazyValue.value as Number).toInt() <= 0 && creativeModel.onThisDayData.isFromOnThisDay && !OnThisDayUtils2.isSupported(creativeModel.onThisDayData)) {
                imageAlbumData?.useTextNewEngineInMultiPhotoMode = false
                false
            } else {
                imageAlbumData?.useTextNewEngineInMultiPhotoMode = true
                true
            }
        }
    } else if (EditModeUtils.isOldTextEngineRequired(this)) {
        creativeModel.stickerModel.textUseNewEngine = false
        false
    } else creativeModel?.stickerModel?.textUseNewEngine ?: run {
        if ((StickerTemplateOptionSetting.lazyValue.value as Number).toInt() > 0 || !creativeModel.onThisDayData.isFromOnThisDay || OnThisDayUtils2.isSupported(creativeModel.onThisDayData)) {
            creativeModel.stickerModel.textUseNewEngine = true
            true
        } else {
            creativeModel.stickerModel.textUseNewEngine = false
            false
        }
    }
}

fun VideoPublishEditModel.hasCameraLayout(): Boolean {
    return creativeModel.cameraLayoutModel?.layoutEnabled == true
}

fun VideoPublishEditModel.isNonMvTemplate(): Boolean {
    return (EditModeUtils.isMvMode(this) || isMvThemeFlow() || isCutSameVideoType) && mShootWay != "mv_page" && !creativeModel.ugcTemplateData.isPUGCTemplateFromMVAnchor
}

fun VideoPublishEditModel.isGroupShot(): Boolean = mShootWay == "group_shot"

fun VideoPublishEditModel.isMusicEditShoot(): Boolean = TextUtils.equals(mShootWay, "l8_import_music_edit") || TextUtils.equals(mShootWay, "l8_music_edit_cml")

/**
 * Checks whether the compiled camera-layout file is among the sources. An exact path match in the
 * preview videos comes first, then a file-name suffix match there. The canvas sources follow with
 * the same two tests, and last a suffix match on album image paths. For "/a/b/out.mp4", a preview
 * path "/c/out.mp4" matches by suffix.
 */
fun VideoPublishEditModel?.hasCameraLayoutVideo(): Boolean {
    if (this == null) return false
    if (!hasCameraLayout()) return false
    val sourcePath = creativeModel.cameraLayoutModel?.compiledFilePath
    val sourceFileName = creativeModel.cameraLayoutModel?.compiledFilePath?.substringAfterLast(File.separator)
    if (!StringChecks.isNotEmpty(sourcePath)) return false
    var result = previewInfo?.videoList?.any { it.videoPath == sourcePath } ?: false
    if (result) return true
    if (sourceFileName != null) {
        result = previewInfo?.videoList?.any { it.videoPath.endsWith(sourceFileName, false) } ?: false
    }
    if (result) return true
    result = creativeModel.canvasVideoData?.sourceInfo?.any { it == sourcePath } ?: false
    if (result) return true
    if (sourceFileName != null) {
        result = creativeModel.canvasVideoData?.sourceInfo?.any { it.endsWith(sourceFileName, false) } ?: false
        if (result) return true
        result = creativeModel.imageAlbumModel?.imageList?.any { it.srcImageInfo.path.endsWith(sourceFileName, false) } ?: false
        if (result) return true
    }
    return false
}

fun VideoPublishEditModel.isMvThemeFlow(): Boolean = isMvThemeVideoType && !isPhotoMvMode

/**
 * Reads is_autocut_post_mock_route from the anchor's extra JSON. "1" or "true" in any case gives
 * true. A missing extra, a missing key or a parse failure gives false.
 */
val CreativeModel.isAutoCutPostMock: Boolean
    get() {
        val extra = autoCutAnchorModel.extra ?: return false
        val value = runCatching {
            GsonHelper.fromJson(extra, JsonObject::class.java)?.get("is_autocut_post_mock_route")?.asString
        }.getOrNull()
        return value == "1" || value?.equals("true", ignoreCase = true) == true
    }

/**
 * Needs a main music, a non-empty extend list and a non-empty main id. Every extended id must then
 * match the main id through MusicIdMatcher.
 */
fun hasMatchingExtendMusic(m: VideoPublishEditModel?): Boolean {
    val musicBuzModel = m?.creativeModel?.musicBuzModel ?: return false
    val extendMusicList = musicBuzModel.extendMusicList ?: return false
    if (musicBuzModel.music == null || extendMusicList.isEmpty()) return false
    val musicId = MusicBuzUtils.getMusicId(musicBuzModel)
    if (musicId.isEmpty()) return false
    // every extended music has to match the main one
    return extendMusicList.all { MusicIdMatcher.isSame(MusicBuzUtils.getMusicId(it), musicId) }
}

fun isBanMusicShoot(m: VideoPublishEditModel): Boolean =
    m.mShootWay == "change_ban_music" || m.mShootWay == "l8_import_music_edit" || m.mShootWay == "l8_music_edit_cml"

/**
 * Covers every ban-music shoot way plus the two strip and change-ban variants.
 */
fun isMusicChangeShoot(m: VideoPublishEditModel): Boolean =
    isBanMusicShoot(m) || m.mShootWay == "strip_music_preview" || m.mShootWay == "change_ban_music_ep"

/**
 * Calling this has a side effect: with the switch off, a draft's time-portal mode is turned off.
 * The result also needs the mode set, the switch on and an unrestricted account.
 */
fun isTimePortalEnabled(model: CreativeModel): Boolean {
    val enabled = TimePortalSwitch.isEnabled()
    // a draft loses the time portal mode while the switch is off
    if (!enabled && model.draftInfoModel.isDraft) {
        model.timePortalModel.setTimePortalMode(false)
    }
    return model.timePortalModel.isTimePortalMode() && TimePortalSwitch.isEnabled() &&
        !ServiceLocator30.getInstance().accountService.isAccountRestricted()
}

fun isTimePortalMode(m: VideoPublishEditModel): Boolean = isTimePortalEnabled(m.creativeModel)

/**
 * True only in auto-cut mode when the current template type parses to PUGC or UGC.
 */
fun VideoPublishEditModel.isAutoCutUgcTemplate(): Boolean {
    if (isCurrentAutoCutMode) {
        val type = TemplateTypeParser.fromValue(creativeModel.autoCutModel.curTemplateType)
        if (type == TemplateType.PUGC_TEMPLATE || type == TemplateType.UGC_TEMPLATE) return true
    }
    return false
}

/**
 * A missing preview counts as length 0, so the result is false for any length of 0 or more.
 */
fun isPreviewLongerThan(m: VideoPublishEditModel, length: Int): Boolean =
    (m.previewInfo?.previewVideoLength ?: 0) > length

/**
 * Restores a fresh NLEModel on each call, with no caching and no change to nleDataChange. Empty or
 * null nleData returns null before the library is loaded.
 */
fun restoreNleModel(m: VideoPublishEditModel): NLEModel? {
    val nleData = m.nleData
    if (nleData.isNullOrEmpty()) return null
    NleLoader.load(2)
    val editor = NLEFactory.createEditor()
    editor.LJIIL(m.nleData)
    return editor.LJIIIIZZ()
}

/**
 * A duration of 0 or less is replaced by the NLE model duration divided by 1000. The cap applies
 * only when musicMaxLoopDuration is positive. Unlimited music, taken from the argument or else
 * from the model's music, is returned uncapped. Otherwise the result is min(duration, default).
 * For example, 70000 with the fallback default gives 59400. With no music at all, the cap is
 * applied.
 */
fun VideoPublishEditModel?.getMusicLoopCappedDuration(duration: Int = 0, music: AVMusic? = null): Int {
    val maxLoopDuration = this?.creativeModel?.musicBuzModel?.musicMaxLoopDuration ?: 0
    var cappedDuration = duration
    if (cappedDuration <= 0) {
        cappedDuration = (this?.nleModel?.duration?.toInt() ?: 0) / 1000
    }
    if (maxLoopDuration > 0) {
        val unlimitedMusic = music?.isUnlimitedMusic
            ?: (this?.creativeModel?.musicBuzModel?.music ?: return min(cappedDuration, defaultMusicMaxLoopDuration())).isUnlimitedMusic
        if (unlimitedMusic) return cappedDuration
        return min(cappedDuration, defaultMusicMaxLoopDuration())
    }
    return cappedDuration
}

/**
 * Falls back to 59400 when the music bridge service is not available.
 */
private fun defaultMusicMaxLoopDuration(): Int =
    pluggableSpi(IMusicBridgeService::class.java)?.defaultMusicMaxLoopDuration() ?: 59400

/**
 * With a clip range, a mismatch means the clip is no longer than the capped duration and differs
 * from it by more than 200. For example, a clip of 30000 against 30500 is a mismatch. Without a
 * range, a gap of 200 or less never counts, and a larger gap counts only when the music is
 * shorter.
 */
fun isMusicDurationMismatch(m: VideoPublishEditModel?): Boolean {
    val music = m?.creativeModel?.musicBuzModel?.music ?: return false
    val avMusic = music.extractAVMusic() ?: return false
    if (MusicClipUtils.hasClipRange(avMusic) && avMusic.musicEndTime > 0) {
        val clipDuration = avMusic.musicEndTime - avMusic.musicStart
        return clipDuration <= m.getMusicLoopCappedDuration() && abs(clipDuration - m.getMusicLoopCappedDuration()) > 200
    }
    if (abs(avMusic.duration - m.getMusicLoopCappedDuration()) <= 200) return false
    return avMusic.duration < m.getMusicLoopCappedDuration()
}

/**
 * Pending when the template needs both async I2V and matting and that work is not DONE. The
 * combined template's slots are also checked. Any video or picture slot lacking UGC_ASYNC_I2V,
 * with the switch on and magic processing unfinished, returns true at once.
 */
fun VideoPublishEditModel.hasAsyncI2vPending(): Boolean {
    val asyncPending = creativeModel.pugcTemplateData.featureList.any { it == "UGC_ASYNC_I2V" } &&
        creativeModel.pugcTemplateData.featureList.any { it == "TEMPLATE_MATTING" } &&
        creativeModel.pugcTemplateData.iv2AsyncAndMatting != Iv2AsyncStatus.DONE.value
    if (StringChecks.isNotEmpty(creativeModel.pugcTemplateData.combineEffectNLETemplateModel)) {
        val tracks = NLETemplateModel.restore(creativeModel.pugcTemplateData.combineEffectNLETemplateModel)?.tracks
        if (tracks != null) {
            val slots = ArrayList<NLETrackSlot>()
            for (track in tracks) {
                CollectionUtils.addAll(track.LJIILLIIL(), slots)
            }
            if (slots.any { NleSlotUtils.isVideoOrPic(it) && !it.featureList.contains("UGC_ASYNC_I2V") } &&
                AsyncI2vSwitch.isEnabled() &&
                creativeModel.pugcTemplateData.magicProcessState != MagicProcessStatus.FINISHED.value) return true
        }
    }
    return asyncPending
}

/**
 * Gated by the studio setting. Looks through every effect track's slots and returns true on the
 * first slot where NLESegmentEffect.LIZLLL(slot.LJIJJLI()) is non-null.
 */
fun VideoPublishEditModel?.hasGlobalEffectTrack(): Boolean {
    if (!SettingsManager.getInstance().getBoolean(31744, "studio_enable_global_effect_canvas_adapt_android", true, false)) return false
    val m = this ?: return false
    val model = m.nleModel ?: return false
    GlobalEffectConfig.flag
    model.tracks.filter { it.LJIJ() == TrackType.EFFECT }.forEachIndexed { _, track ->
        track.LJIILLIIL().forEachIndexed { _, slot ->
            if (NLESegmentEffect.LIZLLL(slot.LJIJJLI()) != null) return true
        }
    }
    return false
}

/**
 * With caching on, the model is rebuilt when it is missing or nleDataChange is set and data
 * exists, and the flag is then cleared. With caching off, it is rebuilt only when missing and the
 * change flag is ignored. Either way, an empty nleData leaves whatever model is held.
 */
fun VideoPublishEditModel.getOrRestoreNLEModel(): NLEModel? {
    return if (NleModelCacheSwitch.isEnabled()) {
        if ((nleModel == null || nleDataChange) && StringChecks.isNotEmpty(nleData)) {
            NleLoader.load(2)
            nleModel = NLEFactory.createEditor().run { LJIIL(nleData); LJIIIIZZ() }
            nleDataChange = false
        }
        nleModel
    } else {
        if (nleModel == null && StringChecks.isNotEmpty(nleData)) {
            NleLoader.load(2)
            nleModel = NLEFactory.createEditor().run { LJIIL(nleData); LJIIIIZZ() }
        }
        nleModel
    }
}

/**
 * Reads dispatch_type from the anchor's extra JSON. A null anchor, a parse error or a non-object
 * value yields null.
 */
val AnchorCommonStruct?.dispatchType: String?
    get() = try {
        val key = this ?: return null
        JsonParser().parse(key.extra).asJsonObject.get("dispatch_type")?.asString
    } catch (ex: Exception) {
        null
    }

fun VideoPublishEditModel.buildPublishOutput(): PublishOutput {
    // Any exception while reading the first location sticker's POI is swallowed and becomes null.
    val poi = runCatching { creativeModel.stickerModel.locationStickerModels.getOrNull(0)?.poiData }
        .getOrNull()
    val locations = creativeModel.mediaLocationMetaDataList ?: arrayListOf()
    return PublishOutput(creationId, contactVideoPathAsKey, musicId, isCommerceMusic, isOriginalSound, poi, locations, creativeModel.editPostModel?.originalAnchors)
}

/**
 * Counts info stickers of types 0, 10 and 11 and adds countStickers.
 */
fun VideoPublishEditModel.countAllStickers(): Int {
    val n = infoStickerModel?.stickers?.filter { it.type == 0 || it.type == 11 || it.type == 10 }?.size ?: 0
    return n + countStickers()
}

/**
 * Sums the sizes of the preview video files and integer-divides the total by 1024 twice. A total
 * of 3,000,000 gives 2, and no videos gives 0.
 */
val VideoPublishEditModel.totalVideoSizeMb: Long
    get() = previewInfo?.videoList?.sumOf { seg ->
        var length = if (TabFeatureGate.isEnabled()) ServiceLocator30.getInstance().getFileService().getFileSize(seg.videoPath) else 0L
        // When the file service is gated off or reports 0 or less, the size is read again from the
        // content URI or from the local file.
        if (length <= 0) {
            length = if (UriUtils.isContentUri(seg.videoPath)) DraftUtils.getFileSize(UriProtector.parse(seg.videoPath)) else LocalFile(seg.videoPath).length()
        }
        length
    }?.div(1024)?.div(1024) ?: 0
