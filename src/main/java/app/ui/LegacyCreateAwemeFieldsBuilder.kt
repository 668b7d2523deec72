/*
 * Builds the string form fields for a create/aweme publish request from a BuildContext. build
 * unpacks the model, publish model, creation and the first SynthetiseResult in the extras, and
 * wraps them in a PublishRequestContext. It then fills a single LinkedHashMap in a fixed order:
 * photo content, cover, content check, flags, tracking JSON, caption, effects, live highlight, and
 * the groups of fields added by the request context helpers. tracking_events is written early and
 * written again after the music fields exist. At the end the map, merged with a few model-derived
 * fields, is submitted to TaskPreloader under the creation id, the build time is logged and
 * tracked, and the map is returned.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.shortvideo.SynthetiseResult
import com.ss.android.ugc.aweme.shortvideo.model.ImagePostData
import com.ss.android.ugc.aweme.shortvideo.model.LivePhotoStruct
import com.ss.android.ugc.aweme.shortvideo.model.OriginalType
import com.ss.android.ugc.aweme.shortvideo.model.PhotoPostContent
import com.ss.android.ugc.aweme.shortvideo.model.toLivePhotoType
import gson.GsonProvider
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale
import java.util.UUID
import preload.tasks.TaskPreloader

/**
 * 构建 create/aweme 发布请求所需的字段
 */
class LegacyCreateAwemeFieldsBuilder : FieldsBuilder {

    // ==================== 构建入口 ====================

    override fun getTag(): String = "LegacyCAFieldsBuilder"

    /**
     * Every field goes into the same map, so a later write to a key replaces an earlier one. For
     * example, live_highlight from room ids is replaced by the highlight_collection form, and the
     * helper calls near the end can replace anything set before them.
     */
    override fun build(context: BuildContext): Map<String, String> {
        AnchorErrorReporter.reportStart()

        // 解包上下文
        val model = context.model
        val publishModel = context.publishModel
        val creation = context.creation
        // If the extras hold no SynthetiseResult, a default-constructed one is used, so the
        // request context always receives a value.
        val synthetiseResult = context.extras.items
            .filterIsInstance<SynthetiseResult>()
            .firstOrNull()
            ?: SynthetiseResult()

        // 创建请求上下文助手
        val requestContext = PublishRequestContext(
            model,
            publishModel,
            creation,
            synthetiseResult
        )

        // 记录开始
        ServiceLocator.get().publishService.logger.log(
            "create_aweme",
            "start building create/aweme request fields"
        )

        // The clock starts before any field is filled, so elapsed covers all field building but
        // not the preloader submit or the final event.
        val startTime = System.currentTimeMillis()
        // LinkedHashMap keeps first-insertion order. Writing an existing key again replaces its
        // value but keeps its original position.
        val be = LinkedHashMap<String, String>()

        // ==================== 主要参数填充 ====================

        // 设置视频 ID
        be["video_id"] = creation.materialId ?: ""

        // 图片模式特殊处理
        if (ContentInfoUtils.isPhotoCreationMode(model)) {
            // One ImagePostData is built per entry of creation.imageGroup. The loop index also
            // selects the matching entry of imageAlbumModel.imageList, so alt text and preview
            // mode are matched to images by position.
            val imagePostDataList = ArrayList<ImagePostData>()
            for ((index, item) in creation.imageGroup.withIndex()) {
                DebugLogger.debug(
                    "createAwemeTask has livephoto = ${item.publishImageLivePhotoModel != null} " +
                    "vid = ${item.publishImageLivePhotoModel?.vid}"
                )
                // requireNotNull throws IllegalArgumentException if any image lacks a uri, which
                // ends the whole build.
                val key = requireNotNull(item.uri)
                val width = item.width
                val height = item.height
                val imageAlbumModel = model.creativeModel.imageAlbumModel
                // getOrNull lets imageList be shorter than imageGroup; an image with no album
                // entry gets null alt text.
                val altText = imageAlbumModel?.imageList?.getOrNull(index)
                    ?.srcImageInfo?.altText

                // A LivePhotoStruct is made only for images that carry a live photo model. Its
                // origin is fixed to UPLOAD, and its preview type is null when the album entry or
                // its live info is missing.
                val livePhotoStruct = item.publishImageLivePhotoModel?.let { livePhoto ->
                    LivePhotoStruct(
                        livePhoto.vid,
                        livePhoto.duration,
                        OriginalType.UPLOAD.original,
                        imageAlbumModel?.imageList?.getOrNull(index)
                            ?.srcLiveInfo?.livePhotoPreviewMode?.toLivePhotoType()
                    )
                }

                // Subscription info is looked up by the same index as the image.
                val subscriptionInfo = requestContext.getSubscriptionInfo(index)
                imagePostDataList.add(
                    ImagePostData(key, height, width, altText, livePhotoStruct, subscriptionInfo)
                )
            }

            // 图片封面
            val coverImage = requestContext.creation.imageCoverModel
            // The cover has no alt text and no preview type, and it reuses the subscription info
            // of index 0.
            val coverImageData = ImagePostData(
                coverImage.uri,
                coverImage.height,
                coverImage.width,
                null,
                coverImage.publishImageLivePhotoModel?.let { livePhoto ->
                    LivePhotoStruct(
                        livePhoto.vid,
                        livePhoto.duration,
                        OriginalType.UPLOAD.original,
                        null
                    )
                },
                requestContext.getSubscriptionInfo(0)
            )

            // The volume is halved before it is converted to Float. If musicVolume is an integer
            // type, the division truncates first, so 75 becomes 37 and then 37.0.
            val musicVolume = (model.musicVolume / 2).toFloat()

            // 标题
            val heading = when {
                // With the primary flag the heading is sent as is, even when empty. With only the
                // secondary flag an empty heading becomes null. Otherwise no heading is sent.
                PrimaryFlagCheck.isEnabled() -> model.heading
                SecondaryFlagCheck.isEnabled() -> model.heading?.takeIf { it.isNotEmpty() }
                else -> null
            }

            // 动态照片数据
            val dynamicImageDataList = requestContext.creation.dynamicImages
                .filter { item -> StringUtils.isNotEmpty(item.uri) }
                .map { item ->
                    ImagePostData(
                        requireNotNull(item.uri),
                        item.height,
                        item.width,
                        null,
                        null,
                        null
                    )
                }

            // Images, cover, volume, heading and dynamic images are grouped and serialized once
            // into image_post_content.
            val imagePostContentData = PhotoPostContent(
                imagePostDataList,
                coverImageData,
                musicVolume,
                heading,
                dynamicImageDataList
            )

            // This uses GsonProvider.GSON, while several later JSON fields use the gson from
            // ServiceLocator.
            be["image_post_content"] = GsonProtectorUtils.toJson(GsonProvider.GSON, imagePostContentData)
        }

        // 视频封面信息
        if (CustomCoverHelper.hasCustomCover(requestContext.model)
            && CoverUploadHelper.isCoverUriValid(requestContext.model)
            && !ContentInfoUtils.isPhotoCreationMode(requestContext.model)
        ) {
            // cover_info is only added outside photo mode, when a custom cover exists and its uri
            // is valid. A null cover info still writes the key, with an empty string.
            val coverInfo = CoverUploadHelper.getCoverInfo(requestContext.model)
            val coverInfoJson = coverInfo?.let { GsonProtectorUtils.toJson(GsonProvider.GSON, it) }
            be["cover_info"] = coverInfoJson ?: ""
        }

        // 内容检测 ID
        if (ContentCheckConfig.isFeatureEnabled(requestContext.model)
            && ContentCheckConfig.isSceneSupported(requestContext.model)
            && ContentCheckConfig.isModelEligible(requestContext.model)
            && !ContentCheckState.isLoginRestricted(requestContext.model)
            && !ContentCheckState.isGuest(requestContext.model)
        ) {
            // A new random UUID is made on every build, so rebuilding the same post sends a
            // different content_check_id.
            val contentCheckId = UUID.randomUUID().toString()
            be["content_check_id"] = contentCheckId
            Logger13.info(ContentCheckLog.TAG, " content_check_id:$contentCheckId")
        }

        // 照片模式趋势信息
        requestContext.model.creativeModel.initialModel.photoModePostMobParams?.trendId?.let { trendId ->
            be["trend_info"] = GsonProtectorUtils.toJson(GsonProvider.GSON, mapOf("trend_id" to trendId))
        }

        // 基础标记
        be["new_sdk"] = "1"
        // mixed_type and retry_type are the plain toString of their sources.
        be["mixed_type"] = requestContext.model.stickPointType.toString()
        be["retry_type"] = RetryTypeProvider.current().toString()

        // C2PA 数据
        val gson = ServiceLocator.get().gson
        // The C2PA structure is built from the model on every publish, whatever the mode.
        be["c2pa_info"] = GsonProtectorUtils.toJson(gson, AigcInfoBuilder.buildC2paInfo(requestContext.model))

        // 贴纸标记
        val flags = requestContext.model.infoStickerModel?.let { sticker ->
            StickerImageChecker.getImageStickerFlags(sticker)
        } ?: booleanArrayOf(false, false)
        // Without an info sticker model, both flags default to false. Index 0 drives is_diy_prop
        // and index 1 drives remove_background.
        be["is_diy_prop"] = if (flags[0]) "1" else "0"
        be["remove_background"] = if (flags[1]) "1" else "0"

        // 文字朗读信息
        try {
            // If hasReadTextAudio throws, is_text_reading is left out of the map and only an error
            // is logged.
            val hasReadText = requestContext.model.hasReadTextAudio()
            be["is_text_reading"] = if (hasReadText) "1" else "0"
        } catch (e: Exception) {
            ErrorLogger13.error("setupReadTextInfo failed: ${e.message}")
        }

        // 视频尺寸
        be["video_width"] = "${requestContext.creation.videoWidth}"
        be["video_height"] = "${requestContext.creation.videoHeight}"
        // String templates render a null value as the text null, so a missing cover uri would be
        // sent as that literal.
        be["video_cover_uri"] = "${requestContext.creation.coverUri}"

        val coverTextImageUri = requestContext.creation.coverTextImageUri
        if (!coverTextImageUri.isNullOrEmpty()) {
            // cover_text_uri is only sent when it is non-null and non-empty.
            be["cover_text_uri"] = requestContext.creation.coverTextImageUri
        }

        // 媒体类型统计
        val mediaCounts = MediaInfoUtils.getMediaCounts(requestContext.model)
        val videoCount = mediaCounts.first
        val picCount = mediaCounts.second
        be["video_cnt"] = "${videoCount}"
        be["pic_cnt"] = "${picCount}"
        // The flag is set when the total media count is over 1. One video plus one picture gives
        // 2, so "1"; a single video gives "0".
        be["is_multi_content"] = if ((videoCount + picCount) > 1) "1" else "0"

        // 时间门户
        if (TimePortalHelper.isTimePortalActive(requestContext.model)) {
            val timestamp = requestContext.model.creativeModel.timePortalModel.mediaTimeStamp
            // When the time portal is active but has no timestamp, the key is still written, with
            // an empty string.
            be["time_portal"] = timestamp?.toString() ?: ""
        }

        // 封面字段
        val coverHelper = CoverBitmapUtils()
        // The same CoverBitmapUtils instance adds cover fields here and cover extras later in the
        // build.
        coverHelper.putCoverFields(requestContext.model, be)

        // 来源和回流
        val trackModel = requestContext.model.creativeModel.publishItemTrackModel
        // Without a publish track model, from_group_id falls back to the current aweme id from
        // ChartLogParamsProvider. The three tracking ids below follow the same fallback rule.
        be["from_group_id"] = if (trackModel == null) {
            ChartLogParamsProvider.resolveCurrentAwemeId()
        } else {
            trackModel.fromGroupId
        }

        // ==================== 跟踪事件构建 ====================
        val trackParams = LinkedHashMap<String, String?>()
        // trackParams allows null values. The base tracking params come first, so the keys set
        // after this replace any of the same name.
        trackParams.putAll(TrackingParamsHelper.getTrackingParams(requestContext.model))
        // content_source and the last_group_id, from_item_id and follow_up_last_item_id keys are
        // always put, so trackParams is never empty when it is serialized.
        trackParams["content_source"] = ContentInfoUtils.getContentSourceType(requestContext.model)

        // 自动剪辑 MOB 参数
        if (requestContext.model.isCurrentAutoCutMode) {
            val autoCutModel = requestContext.model.creativeModel.autoCutModel
            // Auto-cut keys are only added in auto-cut mode, and each optional string is skipped
            // when null or empty.
            trackParams["is_autocut"] = "1"

            autoCutModel.clickFrom?.takeIf { it.isNotEmpty() }?.let {
                trackParams["autocut_click_from"] = it
            }
            autoCutModel.curTemplateId?.takeIf { it.isNotEmpty() }?.let {
                trackParams["template_id"] = it
            }
            if (autoCutModel.curTemplateType.toString().isNotEmpty()) {
                trackParams["template_type"] = autoCutModel.curTemplateType.toString()
            }
            // is_change_music is set when no template in templateList uses the current music id.
            // An empty templateList also sets it, because any() is false.
            if (!autoCutModel.templateList.any {
                    it.musicId == requestContext.model.musicId
                }) {
                trackParams["is_change_music"] = "1"
            }
            // isTemplateChanged returns an Int, and any nonzero value counts as a changed
            // template.
            if (AutoCutDataHelper.isTemplateChanged(autoCutModel) != 0) {
                trackParams["is_change_template"] = "1"
            }
            autoCutModel.curTemplateGroupId?.takeIf { it.isNotEmpty() }?.let {
                trackParams["autocut_template_group_id"] = it
            }
            autoCutModel.curTemplateTag?.takeIf { it.isNotEmpty() }?.let {
                trackParams["autocut_template_tag"] = it
            }
        }

        // prop_selected_from comes from the edit effect model whether or not auto-cut is on.
        trackParams["prop_selected_from"] = requestContext.model.creativeModel.editEffectModel.propSelectedFrom
        trackParams["last_group_id"] = if (trackModel == null) {
            ChartLogParamsProvider.defaultLastGroupId
        } else {
            trackModel.lastGroupId
        }
        trackParams["from_item_id"] = if (trackModel == null) {
            ContentInfoUtils.getFromItemIdOrDefault(requestContext.model)
        } else {
            trackModel.fromItemId
        }
        trackParams["follow_up_last_item_id"] = if (trackModel == null) {
            // The follow-up item id is resolved with the same default last group id that is used
            // for last_group_id.
            ContentInfoUtils.getFollowUpItemId(requestContext.model, ChartLogParamsProvider.defaultLastGroupId)
        } else {
            trackModel.lastFollowupItemId
        }

        // This first tracking_events value is replaced later, once music_id and song_category_id
        // are known.
        if (trackParams.isNotEmpty()) {
            be["tracking_events"] = GsonProtectorUtils.toJson(ServiceLocator.get().gson, trackParams)
        }

        // 开放平台字段
        requestContext.model.creativeFlowData.autoSelectedAnchorInfos?.let { anchorInfo ->
            anchorInfo.openPlatFormExtra?.let {
                // Each open platform value is only written when it is non-null, and nothing is
                // written without auto-selected anchor infos.
                be["open_platform_extra"] = it
            }
            anchorInfo.openPlatformClientKey?.let {
                be["open_platform_key"] = it
            }
        }

        // 分享来源
        if (ShareShootWayUtils.isShareShootWay(requestContext.model.mShootWay)) {
            // Only share shoot ways set open_platform_source; other ways leave the key absent.
            when {
                // A cc share gives cc_direct_post when published directly, otherwise sdk_share.
                ShareShootWayUtils.isCcShare(requestContext.model.mShootWay) -> {
                    if (requestContext.model.creativeModel.postPageModel.isDirectPublishByCC) {
                        be["open_platform_source"] = "cc_direct_post"
                    } else {
                        be["open_platform_source"] = "sdk_share"
                    }
                }
                "link_share" == requestContext.model.mShootWay -> {
                    // A link share sends its shoot way itself, which is link_share.
                    requestContext.model.mShootWay?.let {
                        be["open_platform_source"] = it
                    }
                }
                else -> {
                    // Any other share way is reported as system_share.
                    be["open_platform_source"] = "system_share"
                }
            }
        }

        // HDR 编码
        be["encode_hdr_type"] = when (requestContext.model.creativeModel.hdrModel.videoCodeType) {
            // The codec type is mapped to an HDR level: 2084 gives 2, 67 gives 1, and every other
            // value gives 0.
            2084 -> 2
            67 -> 1
            else -> 0
        }.toString()

        // 通知构建器
        ServiceLocator.get().publishService.notifyBuilding()

        // 文案
        val useCaption = CaptionModeHelper.isCaptionModeEnabled(requestContext.model)
        // Caption mode takes text and extras from captionModel; otherwise both come from
        // postPageModel. A null text becomes empty and is then left out.
        val textContent = if (useCaption) {
            requestContext.model.creativeModel.postPageModel.captionModel.markupText ?: ""
        } else {
            requestContext.model.creativeModel.postPageModel.markupCaption ?: ""
        }
        val textExtras = if (useCaption) {
            requestContext.model.creativeModel.postPageModel.captionModel.markupExtra
        } else {
            requestContext.model.creativeModel.postPageModel.markupExtra
        }

        if (textContent.isNotEmpty()) {
            be["markup_text"] = textContent
        }
        if (textExtras.isNotEmpty()) {
            // text_extra is only sent when the extras collection has entries.
            be["text_extra"] = GsonProtectorUtils.toJson(ServiceLocator.get().gson, textExtras)
        }

        // 特效状态
        val effectMessages = requestContext.model.creativeModel.recordEffectModel.effectMessageModel.effectMessages
        // Each effect message string is parsed as a JSON object. A malformed message throws
        // JSONException here, outside any try block, which ends the build.
        val effectMessageArray = effectMessages.map { JSONObject(it) }
        if (effectMessageArray.isNotEmpty()) {
            be["effect_states"] = JSONArray(effectMessageArray).toString()
        }

        // 补充封面字段
        coverHelper.putCoverExtras(requestContext.model, requestContext.result, be)

        // 成熟主题
        be["mature_theme_type"] = requestContext.model.creativeFlowData.publishConfig.matureTheme.toString()

        // 定时发布
        val scheduleTime = requestContext.model.creativeModel.scheduleTime
        // schedule_time is only sent when a schedule exists and it has a timeSec.
        if (scheduleTime != null) {
            scheduleTime.timeSec?.let {
                be["schedule_time"] = it.toString()
            }
        }

        // 直播高光
        try {
            // live_highlight is only built when the room id list is non-empty. A JSONException
            // leaves the key out, and the highlight fragment step below may still replace it.
            val liveRoomIds = requestContext.model.creativeModel.liveRecordModel.roomIdList.takeIf { it.isNotEmpty() }
            if (liveRoomIds != null) {
                val jsonObj = JSONObject()
                jsonObj.put("record_room_ids", JSONArray(liveRoomIds))
                be["live_highlight"] = jsonObj.toString()
            }
        } catch (e: JSONException) {
            // ignore
        }

        // AIGC 信息
        val ret = JSONObject()
        // aigc_info is always sent, as a JSON object with the single key aigc_label_type.
        ret.put("aigc_label_type", requestContext.model.creativeModel.privacySettingModel.aigcInfo.AIGCLabelType)
        be["aigc_info"] = ret.toString()

        // 识别商品开关
        if (EcMallPublishShowIdentifyProducts.enabled) {
            // The switch is stored per user in the ecom Keva repo, under a key that ends in the
            // user id. An unset value counts as on; on sends "1" and off sends "2".
            val keva = Keva.getRepo("ecom_keva_store")
            val userId = ServiceManager.get().getService(IUserService::class.java).currentUserID
            val key = "mall_publish_identify_products_on_" + userId
            val checked = keva.getBoolean(key, true)
            be["identify_products"] = if (checked) "1" else "2"
        }

        // 其他跟踪参数
        be.putAll(TrackingParamsHelper.getTrackingParamsWithFlag(requestContext.model, false))

        // 热点话题
        val trendingModel = requestContext.model.creativeModel.trendingUploadModel
        // A set trending topic changes the model itself: the trends type is set to 101 and the
        // trends id to the topic's event id, and these changes remain after build returns.
        trendingModel.trendingTopic?.let { topic ->
            trendingModel.postTrendsType = "101"
            trendingModel.postTrendsId = topic.eventId.toString()
        }
        // Both values are read back after that possible change, so any earlier model values are
        // sent when no topic is set.
        be["post_trends_type"] = requestContext.model.creativeModel.trendingUploadModel.postTrendsType
        be["post_trends_id"] = requestContext.model.creativeModel.trendingUploadModel.postTrendsId

        // 内容过滤
        be["studio_content_filter_type"] = "0"

        // 视频信息
        val videoInfo = MediaInfoUtils.getVideoInfo(requestContext.model)
        // The video info triple holds the duration, an optional segment count and optional segment
        // durations.
        val duration = videoInfo.first.toDouble()
        val segmentCount = videoInfo.second
        val segmentDurations = videoInfo.third

        // Locale.ENGLISH keeps a dot as the decimal separator on every device. A duration of
        // 12.3456 becomes "12.346".
        be["duration"] = String.format(Locale.ENGLISH, "%.3f", duration)
        segmentCount?.let {
            be["segment_count"] = it.toString()
        }
        segmentDurations?.let {
            be["segment_durations"] = it
        }

        // 直播高光片段
        try {
            val liveParams = requestContext.model.creativeModel.initialModel.highLightVideoParametersModel

            val fragmentId = liveParams.fragmentId
            // Clips from the recordings album have their fragment type forced to 2000 on the model
            // before it is parsed.
            if (liveParams.fromLiveRecordingsAlbum) {
                liveParams.fragmentType = "2000"
            }

            // Only a fragment type that parses to 200 or more builds a highlight_collection.
            // "2000" qualifies, while "100" or a non-numeric value falls through to fragment_id.
            val fragmentTypeInt = liveParams.fragmentType?.toIntOrNull()?.takeIf { it >= 200 }
            if (fragmentTypeInt != null) {
                // The collection lists fragmentId first, then the album fragment ids, and replaces
                // any live_highlight written from room ids.
                val wrapper = JSONObject()
                val inner = JSONObject()
                inner.put("type", fragmentTypeInt)
                val fragmentArray = JSONArray()
                fragmentId?.let {
                    fragmentArray.put(it)
                }
                liveParams.albumFragmentIds.forEach {
                    fragmentArray.put(it)
                }
                inner.put("fragment_ids", fragmentArray)
                wrapper.put("highlight_collection", inner)
                be["live_highlight"] = wrapper.toString()
            } else {
                fragmentId?.let {
                    be["fragment_id"] = it
                }
            }
            // publisher_identity is skipped if a JSONException was thrown earlier in this block.
            be["publisher_identity"] = liveParams.publisherIdentity
        } catch (e: JSONException) {
            // ignore
        }

        // 仅订阅者可见视频
        val isSubOnly = SubOnlyVideoChecker.isSubOnlyVideo(
            requestContext.model,
            SubscriptionConfigProvider.current(),
            MusicFeatureCheck.isEnabled()
        )
        be["is_sub_only_video"] = if (isSubOnly) "1" else "0"

        // The CM preview info is serialized even when it is null, leaving the output to the gson
        // configuration.
        be["cm_preview_info"] = GsonProtectorUtils.toJson(
            ServiceLocator.get().gson,
            requestContext.model.creativeModel.privacySettingModel.cmPreviewInfo
        )

        // 音乐版权检测
        val detectSnapshot = SubOnlyVideoChecker.isSubOnlyVideo(
            requestContext.model,
            SubscriptionConfigProvider.current(),
            MusicFeatureCheck.isEnabled()
        ) && (requestContext.model.creativeModel.audioCopyrightDetectModel
            .detectResults?.get(SceneType.ECOMMERCE.scene)?.detectPass == true)
        // The flag is "1" only when the video is subscriber-only and the ecommerce scene detection
        // result exists and passed.
        be["pre_check_music_copyright"] = if (detectSnapshot) "1" else "0"

        // 联盟信息
        val lsAllianceInfo = requestContext.model.creativeModel.poiLynxInfoModel.lsAllianceInfo
        // ls_alliance_info is only written when it is non-empty.
        lsAllianceInfo?.takeIf { StringUtils.isNotEmpty(it) }?.let {
            be["ls_alliance_info"] = it
        }

        // 文章
        requestContext.model.creativeModel.initialModel.articlePostModel?.let { article ->
            be["article_post_content"] = GsonProtectorUtils.toJson(GsonProvider.GSON, article)
        }

        // 模板发布信息
        val postInfo = TemplatePostInfoHelper.buildPostInfo(requestContext.model)
        // This field is serialized with GsonHolder's gson, a third gson source in this method.
        val postInfoJson = postInfo?.let { GsonProtectorUtils.toJson(GsonHolder.get().gson, it) }
        if (StringUtils.isNotEmpty(postInfoJson)) {
            // The non-null assertion holds because the emptiness check above rejects a null JSON
            // string.
            be["ugc_template_post_info"] = postInfoJson!!
        }

        // 额外字段
        requestContext.addExtraFields(be)

        // 视频检测风控信息
        requestContext.model.creativeModel.videoDetectionRiskInfo?.let {
            // The risk info string is passed through unchanged when present.
            be["video_detection_risk_info"] = it
        }

        // 音乐宣传 ID
        if (StringUtils.isNotEmpty(MusicPromoHelper.getMusicPromoId(requestContext.model))) {
            // The promo id is fetched twice, once to check it and once to store it.
            be["music_promo_id"] = MusicPromoHelper.getMusicPromoId(requestContext.model) ?: ""
        }

        // 贴纸字段
        requestContext.addStickerFields(be)

        // POI 字段
        requestContext.addPoiFields(be)

        // 位置字段
        requestContext.addLocationFields(requestContext.model, be)

        // 音乐字段
        requestContext.buildMusicFields(be)

        // 音乐相关
        if (be.containsKey("music_id") && !TextUtils.isEmpty(be["music_id"])) {
            // The music fields are copied into trackParams only after buildMusicFields has run,
            // and only when non-empty.
            trackParams["music_id"] = be["music_id"]!!
        }
        if (be.containsKey("song_category_id") && !TextUtils.isEmpty(be["song_category_id"])) {
            trackParams["song_category_id"] = be["song_category_id"]!!
        }
        if (trackParams.isNotEmpty()) {
            // This overwrites the earlier tracking_events with the version that includes the music
            // keys.
            be["tracking_events"] = GsonProtectorUtils.toJson(ServiceLocator.get().gson, trackParams)
        }

        // 草稿字段
        requestContext.addDraftFields(be)

        // 模板字段
        requestContext.addTemplateFields(be)

        // 自定义字段
        requestContext.addCustomFields(be)

        // 付费字段
        if (StringUtils.isNotEmpty(
                requestContext.model.creativeModel.paidContentModel.collectionId
            )) {
            // paid_collection_id is only sent when the collection id is non-empty.
            be["paid_collection_id"] = requestContext.model.creativeModel.paidContentModel.collectionId
        }

        // 画布条件
        ReasonPostAsVideoUtil.getCanvasConditionIds(requestContext.model)?.let {
            // canvas_conditions is only written when conditions exist.
            be["canvas_conditions"] = it
        }

        // 尾部字段
        requestContext.addTailFields(be)

        // ==================== 结束 ====================
        requestContext.addEndFields(be)

        val endTime = System.currentTimeMillis()
        // elapsed is in milliseconds and is used both in the log line and in the tracked duration.
        val elapsed = endTime - startTime
        ServiceLocator.get().publishService.logger.log(
            "create_aweme",
            "finish building create/aweme request fields, cost time: ${elapsed}ms"
        )

        // Only is_private and is_sub_only_video are logged, as a list of pairs such as
        // [(is_private, 0), (is_sub_only_video, 1)]. A missing key shows as null.
        ServiceLocator.get().publishService.logger.log(
            "create_aweme_fields",
            listOf(
                "is_private",
                "is_sub_only_video"
            ).map { key -> key to be[key] }.toString()
        )

        // 合并额外字段，请求字段优先
        val extraFields = mapOf(
            "shoot_way" to (requestContext.model.mShootWay ?: ""),
            "enter_from" to (requestContext.model.enterFrom ?: ""),
            "creation_id" to (requestContext.model.creationId ?: ""),
            "is_from_crash" to requestContext.model.isFromCrash.toString(),
            "is_from_restore_recover" to requestContext.model.isFromRestoreRecover.toString(),
            "is_from_draft" to requestContext.model.mIsFromDraft.toString(),
            "new_draft_id" to (requestContext.model.newDraftId ?: "")
        )

        // In extraFields.plus(be), values from be win on duplicate keys, so a shoot_way set by a
        // helper replaces the model's shoot_way.
        val id = requestContext.model.creationId
        TaskPreloader.instance.let {
            it.submit(
                id,
                PublishRequest(
                    PublishType.REAL_PUBLISH,
                    extraFields.plus(be),
                    null
                ),
                null
            )
            // release is called right after submit with the same creation id.
            it.release(requestContext.model.creationId)
        }

        // 记录发布耗时
        val baseParams = PublishMobHelper.baseParams(requestContext.model)
        // The helper takes the value first and the key second: 100 is stored as publish_step, and
        // elapsed as duration.
        baseParams.putInt(100, "publish_step")
        baseParams.putLong(elapsed, "duration")
        EventLogger13.trackEventAll(
            "parallel_publish_result",
            baseParams.params
        )

        // The returned map holds only the request fields; the merged extra fields go only into the
        // request submitted to the preloader.
        return be
    }
}
