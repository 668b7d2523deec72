/*
 * Decides whether a template anchor attached to a video should be shown, and turns that decision
 * into status codes, labels and tracking parameters. It also parses music data from the video and
 * from the template for the UGC template album flow. getAnchorVisibilityStatus maps the anchor's
 * raw type and subtype to a template key, then runs privacy, commerce and experiment checks. It
 * hands the feature-bit part to getFeatureBitsStatus, which reads the anchor's extra JSON and the
 * nested nle_summary string and asks the external info service whether those bits are supported.
 * buildAnchorTrackInfo and buildUgcTemplateAlbumConfig combine these helpers. No state is kept,
 * and each call reparses the JSON it needs.
 */
package app.ui

import android.app.Activity
import android.util.Log
import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastFloatProtector
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.commercialize.media.api.service.ICommerceMediaService
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.MusicInfo
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.internal.IPrivacyService
import com.ss.android.ugc.aweme.music.model.MusicDetailCommonModel
import com.ss.android.ugc.aweme.services.AsyncAVService
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.external.TemplateScene
import com.ss.android.ugc.aweme.services.external.ui.EPTemplateInfo
import com.ss.android.ugc.aweme.services.external.ui.UgcTemplateAlbumConfig
import com.ss.android.ugc.aweme.shortvideo.model.ShootExtraData
import com.ss.android.ugc.aweme.shortvideo.model.TemplateSlot
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService
import org.json.JSONObject

object AnchorTemplateHelper {

    /**
     * Returns an AnchorVisibility value, where the first failing check wins. The raw anchor type
     * is compared first and the parsed subtype is used as a fallback. The MV key takes its own
     * path, and every other key goes through privacy, commerce, feature-bit and experiment checks
     * in that order.
     */
    fun getAnchorVisibilityStatus(anchor: AnchorCommonStruct, aweme: Aweme): Int {
        val type = anchor.type
        val anchorSubType = AnchorTypeUtils.parseSubType(anchor.subType())
        // An unparseable subtype gives a null templateType, so only the raw type or the dispatch
        // type can then select a key.
        val templateType = when (anchorSubType) {
            AnchorSubType.UGC, AnchorSubType.UGC_ALGO, AnchorSubType.UGC_LABEL -> TemplateType.UGC_TEMPLATE
            AnchorSubType.PUGC -> TemplateType.PUGC_TEMPLATE
            AnchorSubType.AUTOCUT_ALGO -> TemplateType.ALGORITHM_TEMPLATE
            AnchorSubType.MV_INHOUSE -> TemplateType.MV_TEMPLATE
            AnchorSubType.CAPCUT -> TemplateType.CUT_SAME
            AnchorSubType.AIGT -> TemplateType.AIGT
            null -> null
        }
        val dispatchType = AnchorTypeUtils.getDispatchType(anchor)

        // 判断锚点类型
        val typeStr = when {
            type == AnchorType2.ANCHOR_PHOTO_MODE_TEMPLATE.TYPE -> TemplateTypeKey.PHOTO_MODE_TEMPLATE.type
            type == AnchorType2.ANCHOR_PUGC_TEMPLATE.TYPE || templateType == TemplateType.PUGC_TEMPLATE -> TemplateTypeKey.PUGC.type
            type == AnchorType2.ANCHOR_UGC_TEMPLATE.TYPE || templateType == TemplateType.UGC_TEMPLATE -> TemplateTypeKey.UGC.type
            // Under the new strategy, an anchor of any other raw type is treated as MV or autocut
            // when its dispatch type says so.
            type == AnchorType2.MV_TEMPLATE.TYPE || (TemplateAnchorTypeSelector.isNewStrategy() && AnchorTypeUtils.isMvDispatch(dispatchType)) -> TemplateTypeKey.MV_TEMPLATE.type
            type == AnchorType2.ANCHOR_AUTO_CUT.TYPE || (TemplateAnchorTypeSelector.isNewStrategy() && AnchorTypeUtils.isAutoCutDispatch(dispatchType)) -> TemplateTypeKey.AUTOCUT.type
            else -> null
        }

        // No key matched, so none of the type-specific checks apply.
        if (typeStr == null) {
            return AnchorVisibility.INVISIBLE_FOR_OTHER_REASON.value
        }

        // 根据不同类型进行特殊校验
        when (typeStr) {
            // The MV key skips the privacy and commerce checks that all other keys go through.
            TemplateTypeKey.MV_TEMPLATE.type -> {
                // An MV anchor also needs a recognised subtype. For example, raw type MV_TEMPLATE
                // with an unknown subtype is hidden here.
                if (templateType == null) {
                    return AnchorVisibility.INVISIBLE_FOR_OTHER_REASON.value
                }
                val canShow = AnchorDisplayChecker.canShow(anchor, aweme)
                if (!canShow) {
                    return AnchorVisibility.INVISIBLE_FOR_AB.value
                }
                // Videos whose awemeType equals 61 never show the MV anchor.
                if (aweme.awemeType == 61) {
                    return AnchorVisibility.INVISIBLE_FOR_OTHER_REASON.value
                }

                // 检查是否存在带有 actionType 为 1 的 MV 模板锚点
                val anchors = aweme.anchors
                // A null anchor list skips this check entirely. A non-null list must contain at
                // least one MV anchor, by raw type or by dispatch type, that has an action with
                // actionType 1. The anchor being checked counts if it qualifies itself.
                if (anchors != null) {
                    val mainPathTemplateAnchors = anchors.filter { item ->
                        if (item.type != AnchorType2.MV_TEMPLATE.TYPE &&
                            !AnchorTypeUtils.isMvDispatch(AnchorTypeUtils.getDispatchType(item))
                        ) {
                            return@filter false
                        }
                        item.actions?.any { action ->
                            action.actionType == 1
                        } == true
                    }

                    if (mainPathTemplateAnchors.isEmpty()) {
                        return AnchorVisibility.INVISIBLE_FOR_OTHER_REASON.value
                    }
                }

                // 校验 feature bits
                val featureBitsStatus = getFeatureBitsStatus(aweme, anchor, typeStr)
                // In the MV path a feature-bit failure hides the anchor only for the CAPCUT
                // subtype (CUT_SAME). For other subtypes the computed status does not change the
                // result.
                if (templateType == TemplateType.CUT_SAME && featureBitsStatus != null) {
                    return featureBitsStatus
                }

                return AnchorVisibility.VISIBLE_FOR_STATUS_NORMAL.value
            }

            else -> {
                // 默认情况的校验
                val privacyService = pluggableSpi(IPrivacyService::class.java)
                // A missing privacy service counts as not restricted.
                if (privacyService != null && privacyService.isPrivacyRestricted()) {
                    return AnchorVisibility.INVISIBLE_FOR_AB.value
                }

                // 商业化账号检查
                when (typeStr) {
                    // For UGC and photo-mode templates, a commerce account may still see the
                    // anchor when the video's music is commerce music. A video without music skips
                    // this check.
                    TemplateTypeKey.UGC.type, TemplateTypeKey.PHOTO_MODE_TEMPLATE.type -> {
                        val music = aweme.music?.convertToMusicModel()
                        if (music != null) {
                            val iCommerceMediaService = pluggableSpi(ICommerceMediaService::class.java)
                            if (iCommerceMediaService != null && iCommerceMediaService.isCommerceAccount() && !music.isCommerceMusic) {
                                return AnchorVisibility.INVISIBLE_FOR_COMMERCE_ACCOUNT.value
                            }
                        }
                    }

                    else -> {
                        // For PUGC and autocut keys, a commerce account never sees the anchor,
                        // whatever the music.
                        val iCommerceMediaService = pluggableSpi(ICommerceMediaService::class.java)
                        if (iCommerceMediaService != null && iCommerceMediaService.isCommerceAccount()) {
                            return AnchorVisibility.INVISIBLE_FOR_COMMERCE_ACCOUNT.value
                        }
                    }
                }

                // 校验 feature bits
                val featureBitsStatus = getFeatureBitsStatus(aweme, anchor, typeStr)
                // Feature bits are checked before the experiment switches. A video failing both
                // reports the feature-bit status, not INVISIBLE_FOR_AB.
                if (featureBitsStatus != null) {
                    return featureBitsStatus
                }

                // 各类型的实验开关检查
                val abStatus: Int? = when (typeStr) {
                    TemplateTypeKey.PUGC.type -> {
                        // The PUGC key can carry a raw ANCHOR_AUTO_CUT anchor with a PUGC subtype.
                        // Such an anchor is hidden unless the autocut feature is enabled and
                        // supported on this device.
                        if ((anchor.type == AnchorType2.ANCHOR_AUTO_CUT.TYPE) && (!ShowAutocutAnchorFeature.isEnabled() || !AutoCutSupport.isSupported())) {
                            AnchorVisibility.INVISIBLE_FOR_AB.value
                        } else {
                            val extra = anchor.extra
                            // The extra is parsed once per field. A null or malformed extra yields
                            // empty strings for both ids instead of failing.
                            val (originVideoId, authorId) = try {
                                val originVideoId = JSONObject(extra).opt("origin_video_id")?.toString() ?: ""
                                val authorId = JSONObject(extra).opt("author_id")?.toString() ?: ""
                                Pair(originVideoId, authorId)
                            } catch (e: Exception) {
                                Pair("", "")
                            }
                            val anchors = aweme.anchors
                            // The author viewing their own original video always passes this
                            // experiment check.
                            if (anchors != null && anchors.isNotEmpty() && originVideoId == aweme.aid &&
                                authorId == AccountProxy.userService().curUserId
                            ) {
                                // 当前视频即模板原视频且当前用户为作者
                                null
                            } else if (TemplateAnchorTypeSelector.isNewStrategy() &&
                                !AnchorTypeSwitch.isAnchorEnabled(AnchorType2.ANCHOR_PUGC_TEMPLATE.TYPE)
                            ) {
                                // Under the new strategy, the PUGC anchor switch alone decides.
                                // Under the old strategy, the anchor shows when PugcAnchorSetting
                                // is on or the raw type is autocut.
                                AnchorVisibility.INVISIBLE_FOR_AB.value
                            } else if (TemplateAnchorTypeSelector.isNewStrategy() || PugcAnchorSetting.isEnabled() ||
                                anchor.type == AnchorType2.ANCHOR_AUTO_CUT.TYPE
                            ) {
                                null
                            } else {
                                AnchorVisibility.INVISIBLE_FOR_AB.value
                            }
                        }
                    }

                    TemplateTypeKey.UGC.type -> {
                        // Both arguments are negated "enabled" conditions, one from the UGC
                        // setting and one from the UGC anchor switch. A true result from select
                        // hides the anchor.
                        if (TemplateAnchorTypeSelector.select(
                                !UgcAnchorSetting.isEnabled(),
                                !AnchorTypeSwitch.isAnchorEnabled(AnchorType2.ANCHOR_UGC_TEMPLATE.TYPE)
                            )
                        ) {
                            AnchorVisibility.INVISIBLE_FOR_AB.value
                        } else {
                            null
                        }
                    }

                    TemplateTypeKey.AUTOCUT.type -> {
                        // Kept as a lambda, so the feature flag and device support are read each
                        // time it is invoked, not captured once.
                        val isAutoCutAnchorEnabled = {
                            ShowAutocutAnchorFeature.isEnabled() && AutoCutSupport.isSupported()
                        }
                        // A raw autocut anchor reuses the autocut feature condition. An anchor
                        // that reached this key through its dispatch type is judged by the switch
                        // for its own raw type.
                        val enabledByType = if (anchor.type == AnchorType2.ANCHOR_AUTO_CUT.TYPE) {
                            isAutoCutAnchorEnabled()
                        } else {
                            AnchorTypeSwitch.isAnchorEnabled(anchor.type)
                        }
                        if (TemplateAnchorTypeSelector.select(!isAutoCutAnchorEnabled(), !enabledByType)) {
                            AnchorVisibility.INVISIBLE_FOR_AB.value
                        } else {
                            null
                        }
                    }

                    else -> {
                        // Only the photo-mode key reaches this branch. MV is handled above, and
                        // PUGC, UGC and autocut have their own branches.
                        if (typeStr == TemplateTypeKey.PHOTO_MODE_TEMPLATE.type &&
                            !SettingsProvider.getInstance().getBoolean(31744, "enable_ugc_photo_template_anchor", true, false)
                        ) {
                            AnchorVisibility.INVISIBLE_FOR_AB.value
                        } else {
                            null
                        }
                    }
                }
                if (abStatus != null) {
                    return abStatus
                }

                // Every check passed.
                return AnchorVisibility.VISIBLE_FOR_STATUS_NORMAL.value
            }
        }
    }

    /**
     * Returns null when the anchor's feature bits are usable, otherwise a status code. A missing
     * extra or an empty nle_summary gives INVISIBLE_FOR_NOT_GOT_FEATURE_BITS. Any other parse
     * failure inside the try gives INVISIBLE_FOR_OTHER_REASON, including a missing key, because
     * get(...) on an absent key returns null and the chained call then throws.
     */
    fun getFeatureBitsStatus(aweme: Aweme, anchor: AnchorCommonStruct, type: String): Int? {
        val featureBits = ArrayList<Long>()
        val featureCodes = ArrayList<Int>()
        var isAuthor = false
        var isHide = false

        try {
            val extra = anchor.extra
            if (extra.isNullOrEmpty()) {
                return AnchorVisibility.INVISIBLE_FOR_NOT_GOT_FEATURE_BITS.value
            }
            val extraJson = JsonParser.parseString(extra)
            // For the PUGC and photo-mode keys, author_id must exist in extra, otherwise the whole
            // check ends as INVISIBLE_FOR_OTHER_REASON. Other keys never read it.
            isAuthor = if (type == TemplateTypeKey.PUGC.type || type == TemplateTypeKey.PHOTO_MODE_TEMPLATE.type) {
                AccountProxy.userService().curUserId == extraJson.asJsonObject.get("author_id").asString
            } else {
                false
            }
            // nle_summary is a JSON document stored as a string inside extra, so it is parsed a
            // second time below.
            val nleSummary = extraJson.asJsonObject.get("nle_summary").asString
            if (ProcessNameUtil.isEmpty(nleSummary)) {
                return AnchorVisibility.INVISIBLE_FOR_NOT_GOT_FEATURE_BITS.value
            }

            // 自动剪辑与 MV 模板至少需要一个视频槽位
            if (type == TemplateTypeKey.AUTOCUT.type || type == TemplateTypeKey.MV_TEMPLATE.type) {
                // slots is a third level of JSON stored as a string inside nle_summary. A template
                // with only audio slots, for example, leaves videoDurations empty and is hidden.
                val slots = JsonUtils.parseList(
                    Array<TemplateSlot>::class.java,
                    JsonParser.parseString(nleSummary).asJsonObject.get("slots").asString
                )
                val videoDurations = slots.filter { it.type == "video" }.map { it.duration.toFloat() }
                if (videoDurations.isEmpty()) {
                    return AnchorVisibility.INVISIBLE_FOR_OTHER_REASON.value
                }
            }

            val jsonObject = JsonParser.parseString(nleSummary).asJsonObject

            // featurebits is required, and its absence makes the check fail. feature_codes is
            // optional, and a malformed value becomes an empty list without failing the check.
            val featureBitsArray = jsonObject.get("featurebits").asJsonArray
            featureBits.addAll(JsonUtils.getGson().fromJson<List<Long>>(featureBitsArray, object : TypeToken<List<Long>>() {}.type))

            if (jsonObject.has("feature_codes")) {
                featureCodes.addAll(runCatching {
                    jsonObject.get("feature_codes")?.asJsonArray?.mapNotNull { it?.asInt }?.toCollection(ArrayList())
                        ?: ArrayList()
                }.getOrElse { ArrayList() })
            }

            if (type != TemplateTypeKey.AUTOCUT.type && type != TemplateTypeKey.MV_TEMPLATE.type) {
                // is_hide is read from the raw extra with org.json. Both the string "1" and the
                // number 1 render as "1" and hide the anchor, while true or "0" do not. Autocut
                // and MV anchors ignore is_hide.
                val isHideValue = JSONObject(extra).opt("is_hide")?.toString()
                isHide = "1" == (isHideValue ?: "")
            }
        } catch (e: Exception) {
            return AnchorVisibility.INVISIBLE_FOR_OTHER_REASON.value
        }

        // AUTO_CUT stays the scene for the autocut key and for any key not listed below.
        var scene = TemplateScene.AUTO_CUT
        val skipNleLoadCheck: Boolean
        val isPhotoMode: Boolean
        when (type) {
            TemplateTypeKey.PUGC.type -> {
                // PUGC-key anchors whose raw type is photo mode or PUGC always take the direct
                // support query. Only other raw types under this key, such as autocut, depend on
                // AnchorFeatureBitsSetting.
                skipNleLoadCheck = AnchorFeatureBitsSetting.enabled ||
                        anchor.type == AnchorType2.ANCHOR_PHOTO_MODE_TEMPLATE.TYPE ||
                        anchor.type == AnchorType2.ANCHOR_PUGC_TEMPLATE.TYPE
                scene = TemplateScene.PUGC
                isPhotoMode = AwemeUtils.isPhotoMode(aweme)
            }

            TemplateTypeKey.UGC.type -> {
                skipNleLoadCheck = AnchorFeatureBitsSetting.enabled
                scene = TemplateScene.UGC
                isPhotoMode = false
            }

            TemplateTypeKey.MV_TEMPLATE.type -> {
                skipNleLoadCheck = AnchorFeatureBitsSetting.enabled
                scene = TemplateScene.TEMPLATE_TAB
                isPhotoMode = false
            }

            TemplateTypeKey.PHOTO_MODE_TEMPLATE.type -> {
                skipNleLoadCheck = AnchorFeatureBitsSetting.enabled ||
                        anchor.type == AnchorType2.ANCHOR_PHOTO_MODE_TEMPLATE.TYPE
                scene = TemplateScene.PIC_UGC
                isPhotoMode = AwemeUtils.isPhotoMode(aweme)
            }

            else -> {
                skipNleLoadCheck = AnchorFeatureBitsSetting.enabled
                isPhotoMode = false
            }
        }

        // The direct path skips the NLE-loaded requirement. A missing info service counts as
        // supported.
        if (skipNleLoadCheck) {
            val infoService = pluggableSpi(IExternalService::class.java)?.infoService()
            if (infoService != null && !infoService.canSupportAnchorFeatureBits(scene, featureBits, featureCodes, isPhotoMode)) {
                return AnchorVisibility.INVISIBLE_FOR_FEATURE_BEATS_UNSUPPORTED.value
            }
        } else {
            // null means no external service or info service is available, and that case is
            // reported as OTHER_REASON rather than NOT_GOT_FEATURE_BITS.
            val isNleLoaded = pluggableSpi(IExternalService::class.java)?.infoService()?.isNleLoaded()
            if (isNleLoaded != true) {
                if (isNleLoaded == false) {
                    return AnchorVisibility.INVISIBLE_FOR_NOT_GOT_FEATURE_BITS.value
                }
                return AnchorVisibility.INVISIBLE_FOR_OTHER_REASON.value
            }
            val infoService = pluggableSpi(IExternalService::class.java)?.infoService()
            // This path passes isAuthor as the last argument, where the direct path passes
            // isPhotoMode.
            if (infoService != null && !infoService.canSupportAnchorFeatureBits(scene, featureBits, featureCodes, isAuthor)) {
                return AnchorVisibility.INVISIBLE_FOR_FEATURE_BEATS_UNSUPPORTED.value
            }
        }

        // The hide flag is checked last, so an unsupported-bits result takes precedence over
        // INVISIBLE_FOR_TEMPLATE_ANCHOR_STATUS.
        if (isHide) {
            return AnchorVisibility.INVISIBLE_FOR_TEMPLATE_ANCHOR_STATUS.value
        }
        return null
    }

    // 转换为状态标签
    fun toStatusLabel(status: Int?): String {
        // Maps each known visibility code to the matching label. Null and unknown codes fall back
        // to the OTHER_REASON label, so the result is never null.
        return when (status) {
            AnchorVisibility.VISIBLE_FOR_STATUS_NORMAL.value -> AnchorStatusLabel.VISIBLE_FOR_STATUS_NORMAL.value
            AnchorVisibility.INVISIBLE_FOR_FEATURE_BEATS_UNSUPPORTED.value -> AnchorStatusLabel.INVISIBLE_FOR_FEATURE_BEATS_UNSUPPORTED.value
            AnchorVisibility.INVISIBLE_FOR_TEMPLATE_ANCHOR_STATUS.value -> AnchorStatusLabel.INVISIBLE_FOR_TEMPLATE_ANCHOR_STATUS.value
            AnchorVisibility.INVISIBLE_FOR_AB.value -> AnchorStatusLabel.INVISIBLE_FOR_AB.value
            AnchorVisibility.INVISIBLE_FOR_COMMERCE_ACCOUNT.value -> AnchorStatusLabel.INVISIBLE_FOR_COMMERCE_ACCOUNT.value
            AnchorVisibility.INVISIBLE_FOR_NOT_GOT_FEATURE_BITS.value -> AnchorStatusLabel.INVISIBLE_FOR_NOT_GOT_FEATURE_BITS.value
            AnchorVisibility.INVISIBLE_FOR_NO_FILTER_INFO.value -> AnchorStatusLabel.INVISIBLE_FOR_NO_FILTER_INFO.value
            AnchorVisibility.INVISIBLE_FOR_OTHER_REASON.value -> AnchorStatusLabel.INVISIBLE_FOR_OTHER_REASON.value
            else -> AnchorStatusLabel.INVISIBLE_FOR_OTHER_REASON.value
        }
    }

    // 构建锚点轨道信息，取第一个模板类锚点
    fun buildAnchorTrackInfo(aweme: Aweme?): TemplateAnchorInfo {
        // Only the first anchor that is a template anchor or a photo-mode template is reported. No
        // anchors, no matching anchor, or a NullPointerException all give an empty
        // TemplateAnchorInfo.
        val anchors = aweme?.anchors ?: return TemplateAnchorInfo()
        try {
            if (anchors.size > 0) {
                for (anchor in anchors) {
                    if (!AnchorTypeUtils.isTemplateAnchor(anchor.type) &&
                        anchor.type != AnchorType2.ANCHOR_PHOTO_MODE_TEMPLATE.TYPE
                    ) {
                        continue
                    }
                    // Runs the full visibility check, with its settings and service lookups, for
                    // this anchor against the whole video.
                    val status = getAnchorVisibilityStatus(anchor, aweme)
                    var templateType: String? = anchor.subType()
                    var templateId: String? = anchor.id
                    val (isUseEpTemplate, templateUsedFunctions) = getEditorProTemplateInfo(anchor)
                    val unsupportedFeatureBits = getUnsupportedFeatureBits(anchor, aweme)
                    val extra = anchor.extra
                    // Yields "1" when the current user is the template author and "0" otherwise.
                    // It yields null when extra is null or lacks a string author_id.
                    val isAuthor = if (extra != null) {
                        try {
                            if (AccountProxy.userService().curUserId ==
                                JsonParser.parseString(extra).asJsonObject.get("author_id").asString
                            ) "1" else "0"
                        } catch (e: Exception) {
                            null
                        }
                    } else {
                        null
                    }

                    val anchorType = anchor.type.toString()
                    var dispatchType = AnchorTypeUtils.getDispatchType(anchor)
                    // null：未取得；"1"：全部支持；"0"：存在不支持的 feature bits
                    val featureBitsSupported = when {
                        unsupportedFeatureBits == null -> null
                        unsupportedFeatureBits.isEmpty() -> "1"
                        else -> "0"
                    }
                    val statusLabel = toStatusLabel(status)
                    // When the video's first template asset has an extra, that asset overrides the
                    // anchor's id, subtype and dispatch type. templateId becomes "" when
                    // resourceId is null, and templateType becomes "" instead of null when no
                    // template_type is found.
                    val assetInfo = aweme.templateAssetInfo?.firstOrNull()
                    val assetExtra = assetInfo?.extra
                    if (assetInfo != null && assetExtra != null) {
                        templateId = assetInfo.resourceId?.toString() ?: ""
                        val values = ExtraParser.getStringValues(assetExtra, "dispatch_type", "template_type")
                        val dispatchTypeValue = ListProtector.get(values, 0)
                        templateType = ListProtector.get(values, 1)
                        if (dispatchTypeValue != null) {
                            dispatchType = DispatchType(dispatchTypeValue)
                        }
                        if (templateType == null) {
                            templateType = ""
                        }
                    }
                    // Returning inside the loop means later template anchors are never examined.
                    return TemplateAnchorInfo(
                        isUseEpTemplate,
                        templateUsedFunctions,
                        templateType,
                        templateId,
                        featureBitsSupported,
                        unsupportedFeatureBits,
                        isAuthor,
                        anchorType,
                        status.toString(),
                        statusLabel,
                        assetExtra,
                        dispatchType,
                        getAiTemplateFuncList(anchor) ?: ""
                    )
                }
            }
            return TemplateAnchorInfo()
        } catch (e: NullPointerException) {
            return TemplateAnchorInfo()
        }
    }

    // 构建模板映射
    fun buildTemplateMap(anchor: AnchorCommonStruct?): Map<String, String?> {
        // Both keys are always present. A null anchor maps them to null values.
        return mapOf(
            "tt_template_id" to anchor?.id,
            "tt_template_type" to anchor?.subType()
        )
    }

    // 添加跟拍广场相关参数
    fun addFollowupParams(
        params: EventParams3, 
        aweme: Aweme?, 
        activity: Activity?
    ) {
        // The follow-up-square flag is always written. The remaining follow-up fields are added
        // only when FeatureFlags51 is on and an action position exists.
        val isFromFollowupSquare = MusicDetailCommonModel.isFromFollowupSquareOriginalVideoInnerFeed(
            aweme, 
            activity?.intent, 
            true
        )
        params.putInt(
            isFromFollowupSquare,
            "is_from_followup_square_original_video"
        )

        if (!FeatureFlags51.isEnabled()) {
            return
        }

        val actionPosition = MusicDetailCommonModel.curSquareActionPositionOnInnerFeed(
            aweme, 
            activity?.intent
        )

        if (actionPosition.isNullOrEmpty()) {
            return
        }

        val recType = MusicDetailCommonModel.squareRecTypeInnerFeed(
            aweme, 
            activity?.intent
        )
        val recReason = MusicDetailCommonModel.squareRecReasonInnerFeed(
            aweme, 
            activity
        )

        // Intent extras are read defensively. Any exception while reading becomes a null value
        // instead of aborting the parameter building.
        val shootWay = try {
            activity?.intent?.getStringExtra("shoot_way")
        } catch (e: Exception) {
            null
        }

        val musicSelectedFrom = try {
            activity?.intent?.getStringExtra("music_selected_from")
        } catch (e: Exception) {
            null
        }

        params.putString(
            "followup_square_action_position",
            actionPosition
        )
        params.putString(
            "followup_square_recommend_type",
            recType
        )
        params.putString(
            "followup_square_recommend_reason",
            recReason
        )
        params.putString(
            "last_group_id",
            aweme?.aid
        )
        params.putString(
            "meta_song_id",
            aweme?.music?.carryMetaSongId()
        )
        params.putString(
            "music_id",
            aweme?.music?.idStr
        )
        params.putString(
            "tt_template_id",
            aweme?.music?.carryTemplateId()
        )
        // enter_from is always "music_detail" whenever these follow-up fields are written.
        params.putString(
            "enter_from",
            "music_detail"
        )
        params.putString(
            "shoot_way",
            shootWay
        )
        params.putString(
            "music_selected_from",
            musicSelectedFrom
        )
    }

    // 获取当前端不支持的 feature bits，以逗号拼接
    fun getUnsupportedFeatureBits(anchor: AnchorCommonStruct, aweme: Aweme?): String? {
        // 检查是否禁用 FYP 功能位追踪
        if (SettingsProvider.getInstance().getBoolean(
                31744,
                "disable_FYP_feature_bits_track",
                true,
                false
            )
        ) return null

        // 检查模板能力
        val supportedTemplateAbility = pluggableSpi(CreativeToolsPluginService::class.java)
        // Returns null, meaning "not collected", when FYP tracking is disabled, the template
        // plugin is missing or lacks template ability, or the first feed has not completed. It
        // also returns null for an empty extra or a null video. An empty unsupported list returns
        // "", and a list of two entries a and b becomes "a,b".
        if (supportedTemplateAbility?.hasTemplateAbility(AppContextHolder7.getContext()) != true) {
            return null
        }

        // 检查首次 feed 是否完成
        if (!DelayedExecutor.isFirstFeedCompleted()) {
            Logger6.log(LogTag6.DEFAULT, "msg-log", "isFirstFeedCompleted is false")
            return null
        }

        val extra = anchor.extra
        if (extra.isNullOrEmpty()) {
            return null
        }

        if (aweme == null) {
            return null
        }

        // 确定模板场景类型
        val scene = when (anchor.type) {
            AnchorType2.ANCHOR_PUGC_TEMPLATE.TYPE -> TemplateScene.PUGC
            AnchorType2.ANCHOR_UGC_TEMPLATE.TYPE -> TemplateScene.UGC
            AnchorType2.ANCHOR_AUTO_CUT.TYPE -> TemplateScene.AUTO_CUT
            AnchorType2.MV_TEMPLATE.TYPE -> TemplateScene.TEMPLATE_TAB
            else -> TemplateScene.UGC
        }

        val unsupportedList = runCatching {
            // Because runCatching is inline, this return exits the whole function with null when
            // nle_summary is absent, so the log line below is skipped.
            val nleSummary = JsonParser.parseString(extra)
                .asJsonObject
                .get("nle_summary")
                ?.asString
                ?: return null

            // 收集 feature bits
            val featureBits = JsonParser.parseString(nleSummary).asJsonObject
                .get("featurebits").asJsonArray
                .mapNotNull { it?.asLong }
                .toCollection(ArrayList())

            // 收集 feature codes
            val featureCodes = runCatching {
                JsonParser.parseString(nleSummary).asJsonObject
                    .get("feature_codes")?.asJsonArray
                    ?.mapNotNull { it?.asInt }
                    ?.toCollection(ArrayList())
                    ?: ArrayList()
            }.getOrElse { ArrayList() }

            // 获取不支持的锚点 feature bit 列表
            ServiceManager.get()
                .getService(IExternalService::class.java)
                .infoService()
                .getUnSupportAnchorFeatureBitList(
                    scene,
                    featureBits,
                    featureCodes,
                    AwemeUtils.isPhotoMode(aweme)
                )
        }.getOrNull()
        // Logs "null" when collection failed, or the list's own string form when it succeeded.
        Logger6.log(LogTag6.DEFAULT, "msg-log", unsupportedList.toString())

        // 将列表转换为字符串返回
        return unsupportedList?.joinToString(",")
    }

    /**
     * Only raw PUGC and UGC anchors carry editor-pro fields. Each value is the key's string form
     * from extra, or null when the key is absent. Any parse error returns a pair of nulls.
     */
    fun getEditorProTemplateInfo(anchor: AnchorCommonStruct?): Pair<String?, String?> {
        try {
            // 检查锚点是否为空
            if (anchor == null) {
                return Pair(null, null)
            }
            if (anchor.type == AnchorType2.ANCHOR_PUGC_TEMPLATE.TYPE ||
                anchor.type == AnchorType2.ANCHOR_UGC_TEMPLATE.TYPE
            ) {
                if (StringUtils3.isNotEmpty(anchor.extra)) {
                    val extraStr = anchor.extra
                    val extraJsonObject = JsonParser.parseString(extraStr).asJsonObject
                    val isUseEditorProTemplate = extraJsonObject.get("is_use_editor_pro_template")?.asString
                    val templateUsedFunctions = extraJsonObject.get("template_used_functions")?.asString
                    return Pair(isUseEditorProTemplate, templateUsedFunctions)
                } else {
                    return Pair(null, null)
                }
            } else {
                return Pair(null, null)
            }
        } catch (e: Exception) {
            return Pair(null, null)
        }
    }

    // 构建 EP 模板信息
    fun buildEpTemplateInfo(anchor: AnchorCommonStruct): EPTemplateInfo {
        val (isUseEpTemplate, templateUsedFunctions) = getEditorProTemplateInfo(anchor)
        // 两项都缺失时视为未使用编辑器 Pro 模板
        if (isUseEpTemplate == null && templateUsedFunctions == null) {
            return EPTemplateInfo(false, "")
        }

        // Either signal marks the template as editor-pro. For example, ("0", "filter") gives true
        // with "filter", while ("0", null) gives false with "".
        val isUseEpTemplateBool = isUseEpTemplate == "1" || StringUtils3.isNotEmpty(templateUsedFunctions)
        return EPTemplateInfo(
            isUseEpTemplate = isUseEpTemplateBool,
            templateUsedFunctions = templateUsedFunctions ?: ""
        )
    }

    // 获取 AI 模板功能列表
    fun getAiTemplateFuncList(anchor: AnchorCommonStruct?): String? {
        // Returns the list only when the AI flag is on and the anchor's raw type is PUGC.
        // nle_extra is a JSON string nested in extra, and a missing key at either level throws and
        // becomes null.
        val enableAiFeature = AnchorAiFlag.enabled.value
        if (!enableAiFeature) {
            return null
        }
        if (anchor == null) {
            return null
        }
        if (anchor.type != AnchorType2.ANCHOR_PUGC_TEMPLATE.TYPE) {
            return null
        }
        try {
            val extra = anchor.extra
            val nleModel = JsonParser.parseString(extra).asJsonObject
            val nleExtra = nleModel.get("nle_extra").asString
            if (ProcessNameUtil.isEmpty(nleExtra)) {
                return null
            }
            val aiTemplateFuncList = JsonParser.parseString(nleExtra).asJsonObject
                .get("ai_template_func_list").asString
            if (ProcessNameUtil.isEmpty(aiTemplateFuncList)) {
                return null
            }
            return aiTemplateFuncList
        } catch (e: Exception) {
            return null
        }
    }

    // 添加模板参数
    fun addTemplateParams(params: EventParams3, anchor: AnchorCommonStruct?): EventParams3 {
        // Writes into the given params and returns that same instance. A null anchor leaves the
        // params untouched.
        if (anchor == null) {
            return params
        }
        params.putString(
            "tt_template_type",
            anchor.subType()
        )
        params.putString(
            "tt_template_id",
            anchor.id
        )
        val aiTemplateFuncList = getAiTemplateFuncList(anchor)
        // An absent AI list is written as "" rather than left out.
        params.putString(
            "ai_template_func_list",
            aiTemplateFuncList ?: ""
        )
        return params
    }

    // 解析视频的音乐信息
    fun parseAwemeMusicInfo(aweme: Aweme): MusicInfo? {
        // 1，获取音乐对象并检查是否为 null
        val music = aweme.music ?: return null
        val getTag = "parseAwemeMusicInfo"
        val result = try {
            // 2，创建 MusicInfo 对象
            // 2.1，获取音乐 ID、开始时间和音量
            val idStr = music.id.toString()
            // musicVolume is a string divided by 50. For example, "100" gives 2.0 and "50" gives
            // 1.0, and a null volume gives 1.0. A parse failure falls into the catch below.
            val beginTime = aweme.musicBeginTime
            val volume = aweme.musicVolume
            val beginVolume =
                if (volume != null) CastFloatProtector.parseFloat(volume) / 50 else 1.0f

            // 2.2，处理混合音乐信息
            val fusedMusicList =
                aweme.music?.musicFusion?.fusedMusicInfos?.map { fusedMusic ->
                    Logger6.info(LogTag6.DEFAULT, "$getTag: fusedMusic: volume = ${fusedMusic.volume}")
                    // Fused volumes use the same scale, with a missing volume treated as 1.0. A
                    // fused entry without music gets the id "null", because toString is called on
                    // a null value.
                    com.ss.android.ugc.aweme.creative.model.FusedMusic(
                        index = fusedMusic.index,
                        startTimeInMs = fusedMusic.startTimeInMs,
                        endTimeInMs = fusedMusic.endTimeInMs,
                        id = fusedMusic.music?.id.toString(),
                        playStartTimeInMs = fusedMusic.playStartTimeInMs,
                        isMainSong = fusedMusic.isMainSong,
                        volume = (fusedMusic.volume?.div(50) ?: 1.0)
                    )
                } ?: emptyList()

            // The result is logged as JSON even when it is null, so failed parses also leave an
            // info line.
            MusicInfo(
                musicId = idStr,
                beginTime = beginTime,
                beginVolume = beginVolume,
                fusedMusicList = fusedMusicList
            )
        } catch (e: Exception) {
            // 3，异常处理
            Logger6.error(
                LogTag6.DEFAULT,
                "$getTag: ${Log.getStackTraceString(e)}"
            )
            null
        }

        // 4，记录音乐信息到日志
        Logger6.info(LogTag6.DEFAULT, "$getTag: ${GsonProtectorUtils.toJson(
            JsonUtils.getGson(),
            result
        )}")

        // 5，返回结果
        return result
    }

    // 从音频资源地址中截取 clip ID
    fun extractClipId(source: String?): String? {
        // 1，检查 source 是否为空
        if (source.isNullOrEmpty()) {
            // Returns the text after the clip-id key followed by "=". For a source "p K=abc" with
            // key K, the split gives ["p ", "abc"] and the result is "abc". If the key appears
            // twice, only the middle segment is returned.
            return null
        }

        // 2，获取模板服务插件
        val service = pluggableSpi(CreativeToolsPluginService::class.java) ?: return null

        // 3，检查模板能力
        if (service.hasTemplateAbility(AppContextHolder7.getContext())) {
            // 3.1，按 clip ID 键拆分资源地址
            val musics = source.split("${NLEEditorJniJNI.NLEMusicResourceProtocol_KEY_CLIP_ID()}=")
            // Returns null when the key is absent, leaving a single segment, or when nothing
            // follows it.
            if (musics.size <= 1 || !StringUtils3.isNotEmpty(ListProtector.get(musics, 1))) {
                return null
            }
            // 3.2，获取音乐 ID
            val musicId = ListProtector.get(musics, 1)
            return musicId
        } else {
            // 4，不具备模板能力
            return null
        }
    }

    // 解析模板音乐信息
    fun parseTemplateMusicInfo(anchor: AnchorCommonStruct?): MusicInfo? {
        // Returns null on a null anchor, on any missing key (music_id, nle_summary or slots), or
        // when no audio slot qualifies.
        if (anchor == null) return null
        val getTag = "parseTemplateMusicInfo"
        return try {
            // 1，读取音乐 ID
            val jsonObject = JsonParser.parseString(anchor.extra).asJsonObject
            val musicId = jsonObject.get("music_id").asString

            // 2，解析 NLE 汇总数据，筛选音频槽位
            val extra = jsonObject.get("nle_summary").asString
            val nleModel = JsonParser.parseString(extra).asJsonObject
            val appendVideos = nleModel.get("slots").asString
            val videoAudioList =
                JsonUtils.parseList(Array<TemplateSlot>::class.java, appendVideos)
            // An audio slot counts only when the template plugin has template ability and the
            // slot's source is a music resource, both checked for each slot.
            val slots = videoAudioList.filter { audioSlot ->
                audioSlot.type == "audio" &&
                        pluggableSpi(CreativeToolsPluginService::class.java)
                            ?.hasTemplateAbility(AppContextHolder7.getContext()) == true &&
                        NLEEditorJniJNI.NLEMusicResourceProtocol_isMusicResource(audioSlot.source)
            }
            // 3，未读取到音轨 - 早退
            if (slots.isEmpty()) return null
            // 4，处理单一音乐
            if (slots.size == 1 && StringUtils3.isNotEmpty(musicId)) {
                // With exactly one audio slot and a known music id, the clip start is scaled by
                // 1000. For example, clipStart 2.5 gives beginTime 2500.
                return MusicInfo(
                    musicId = musicId,
                    beginTime = (slots[0].clipStart * 1000).toInt()
                )
            }
            // 5，AIGT 模板不处理混合音乐
            if (AnchorTypeUtils.getSubType(anchor) == AnchorSubType.AIGT) return null
            // 6，处理混合音乐信息
            val fusedMusicList = ArrayList<com.ss.android.ugc.aweme.creative.model.FusedMusic>()
            // The first slot is the main song. Each value is scaled by 1000, so clipStart 1.2 and
            // clipEnd 4.0 give 1200 and 4000. A source without a clip id gets the id "".
            slots.forEachIndexed { index, audioSlot ->
                fusedMusicList.add(
                    com.ss.android.ugc.aweme.creative.model.FusedMusic(
                        index = index,
                        startTimeInMs = (audioSlot.clipStart * 1000).toLong(),
                        endTimeInMs = (audioSlot.clipEnd * 1000).toLong(),
                        id = extractClipId(audioSlot.source) ?: "",
                        playStartTimeInMs = (1000 * audioSlot.startTime).toLong(),
                        isMainSong = if (index == 0) true else false,
                        volume = 1.0
                    )
                )
            }
            // 7，返回混合音乐信息
            MusicInfo(
                musicId = musicId,
                fusedMusicList = fusedMusicList
            )
        } catch (e: Exception) {
            Logger6.error(
                LogTag6.DEFAULT,
                "$getTag failed: ${Log.getStackTraceString(e)}"
            )
            null
        }
    }

    // 构建 UGC 模板相册配置
    fun buildUgcTemplateAlbumConfig(
        anchor: AnchorCommonStruct,
        aweme: Aweme,
        enterMethod: String?,
        relationEnterMethod: String?,
        mainAnchorType: String?,
        compat: AsyncAVService
    ): UgcTemplateAlbumConfig {
        // 1，创建 UGC 模板相册配置
        val ugcAlbumConfig = UgcTemplateAlbumConfig()
        // The video's music model may be null. The album config then simply has no music model.
        ugcAlbumConfig.musicModel = aweme.music?.convertToMusicModel()

        // 2，设置音乐相关信息
        // 2.1，解析 NLE 汇总数据
        val nleSummary = GsonProtectorUtils.parse(JsonParser(), anchor.extra)
            .asJsonObject.get("nle_summary").asString
        // Unlike the other parsers, this one is not guarded, so an extra without nle_summary
        // throws to the caller.
        val summaryData = compat.uiService()
            .videoTemplateService()
            .resolveNLESummary(nleSummary)
        // Times are scaled by 1000, and the relative start comes from the slot's own start time.
        // Without an audio slot, the time fields keep the config's defaults.
        summaryData.audioSlot?.let { musicSlot ->
            // 2.2，设置音乐开始和结束时间
            ugcAlbumConfig.musicStart = (musicSlot.clipStart * 1000).toInt()
            ugcAlbumConfig.musicEnd = (musicSlot.clipEnd * 1000).toInt()
            ugcAlbumConfig.musicRelativeStart = (musicSlot.slotStartTime * 1000).toInt()
        }
        ugcAlbumConfig.musicSlot = summaryData.audioSlot

        // 3，处理视频槽位
        val freezeSlots = compat.uiService()
            .videoTemplateService()
            .tryToFreezeAssetSlots(summaryData.slots)
        val slotMatchResult = compat.uiService()
            .videoTemplateService()
            .tryToSameAssetSlots(freezeSlots.second, false)
        val slotList = slotMatchResult.second
        ugcAlbumConfig.slotList.addAll(slotList)
        // clipDurations is parallel to slotList, holding one duration per slot in the same order.
        ugcAlbumConfig.clipDurations.addAll(slotList.map { it.duration.toFloat() })

        // 4，填充锚点与模板信息
        ugcAlbumConfig.anchor = anchor
        ugcAlbumConfig.templateId = anchor.id
        // Each config gets a fresh creation id, so building twice yields two separate creations.
        ugcAlbumConfig.creativeInfo = CreativeInfo(
            CreativeInfoFactory.newCreationId(),
            0,
            null
        )
        ugcAlbumConfig.mainAnchorType = mainAnchorType
        ugcAlbumConfig.ttTemplateType = anchor.subType()
        ugcAlbumConfig.epTemplateInfo = buildEpTemplateInfo(anchor)
        ugcAlbumConfig.shootWay = "ugc_template"
        ugcAlbumConfig.enterMethod = enterMethod
        ugcAlbumConfig.relationEnterMethod = relationEnterMethod
        ugcAlbumConfig.hasMagic = compat.uiService()
            .videoTemplateService()
            .hasMagic(summaryData.featuresList)
        ugcAlbumConfig.featureList = summaryData.featuresList
        ugcAlbumConfig.awemeMusicInfo = parseAwemeMusicInfo(aweme)
        ugcAlbumConfig.templateMusicInfo = parseTemplateMusicInfo(anchor)
        // templateMusicId is read from music_id directly, so it can be set even when
        // parseTemplateMusicInfo returned null.
        ugcAlbumConfig.templateMusicId = getTemplateMusicId(anchor)
        return ugcAlbumConfig
    }

    /**
     * Needs both icon and title as strings. is_commerce_music is optional and defaults to false,
     * and any failure returns null.
     */
    fun parseMusicIconTitle(anchor: AnchorCommonStruct?): IconTitle3<String, String, Boolean>? {
        if (anchor == null) return null
        return try {
            val jsonObject = JsonParser.parseString(anchor.extra).asJsonObject
            val icon = jsonObject.get("icon").asString
            val title = jsonObject.get("title").asString
            val isCommerceMusic = if (jsonObject.has("is_commerce_music")) {
                jsonObject.get("is_commerce_music").asBoolean
            } else {
                false
            }
            IconTitle3(icon, title, isCommerceMusic)
        } catch (e: Exception) {
            null
        }
    }

    // 构建拍摄额外数据
    fun buildShootExtraData(aweme: Aweme?, activity: Activity?): ShootExtraData? {
        // Differs from addFollowupParams when the flag is on but no action position exists: this
        // returns null instead of data carrying only the flag.
        val isFromFollowupSquare = MusicDetailCommonModel.isFromFollowupSquareOriginalVideoInnerFeed(
            aweme, 
            activity?.intent, 
            true
        )
        
        if (!FeatureFlags51.isEnabled()) {
            // With the flag off, the data is blank except for the follow-up flag, stored as "true"
            // or "false".
            val shootData = ShootExtraData(
                "", "", 0, false, "",
                null, null, null, null, null, null, null, null,
                false,
                null, null, null, null, null, null, null, null, null,
                false
            )
            shootData.setFromFollowupSquareOriginalVideo(isFromFollowupSquare.toString())
            return shootData
        }

        val actionPosition = MusicDetailCommonModel.curSquareActionPositionOnInnerFeed(
            aweme, 
            activity?.intent
        )

        if (actionPosition.isEmpty()) {
            return null
        }

        val recType = MusicDetailCommonModel.squareRecTypeInnerFeed(
            aweme, 
            activity?.intent
        )
        val recReason = MusicDetailCommonModel.squareRecReasonInnerFeed(
            aweme, 
            activity
        )

        // Same blank layout as the flag-off case, then the four follow-up fields are filled in.
        val shootData = ShootExtraData(
            "", "", 0, false, "",
            null, null, null, null, null, null, null, null,
            false,
            null, null, null, null, null, null, null, null, null,
            false
        )
        shootData.setFollowupSquareActionPosition(actionPosition)
        shootData.setFromFollowupSquareOriginalVideo(isFromFollowupSquare.toString())
        shootData.setFollowupSquareRecommendType(recType)
        shootData.setFollowupSquareRecommendReason(recReason)
        return shootData
    }

    /**
     * Returns the music_id string from extra, or null when the anchor is null, extra is not a JSON
     * object, or the key is missing.
     */
    fun getTemplateMusicId(anchor: AnchorCommonStruct?): String? {
        if (anchor == null) return null
        return try {
            val jsonObject = JsonParser.parseString(anchor.extra).asJsonObject
            jsonObject.get("music_id").asString
        } catch (e: Exception) {
            null
        }
    }
}
