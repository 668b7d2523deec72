package app.ui

import com.google.gson.Gson
import com.ss.android.ugc.aweme.feed.landscape.experiment.SubOnlyLandscapeButtonHideKillSwitch
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.Video
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.appendMobParam
import com.ss.android.ugc.aweme.feed.model.hasChangedLandscapeVideo
import com.ss.android.ugc.aweme.feed.model.isLive
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.feed.model.video.LandscapeVideoChangeEvent
import com.ss.android.ugc.aweme.video.local.LocalVideoPlayerManager
import kotlin.jvm.internal.AFwS186S0000000_11
import org.json.JSONObject

object LandscapeFeedUtils {
    @JvmField
    val hotSwapLazy = LazyFactory2.createLazy(AFwS186S0000000_11.`get$arr$`(10))

    @JvmStatic
    fun checkVideoInfo(aweme: Aweme?, changedLandscapeVideoMap: HashMap<String, Video>?) {
        if (!ExperimentFlags19.enabled) {
            return
        }
        if (aweme != null && !aweme.hasChangedLandscapeVideo) {
            return
        }
        val urlModel = SimVideoConverter.toVideoUrlModel(VideoPlayInfoConverter.convert(SimVideoConverter.toSimVideo(aweme?.video)))
        val buf = StringBuilderUtils.newBuilder()
        buf.append("doubleCheckVideoInfo,aid=")
        buf.append(aweme?.aid)
        buf.append(",urlModel=")
        buf.append(urlModel)
        buf.append(' ')
        StringBuilderUtils.buildString(buf)
        if (urlModel == null) {
            return
        }
        val strFindCachedPath = LocalVideoPlayerManager.getInstance().findCachedPath(urlModel)
        if (strFindCachedPath == null || strFindCachedPath.length == 0) {
            if (ExitStateStore.isCached(ExitStateStore.cacheKeyOf(urlModel.sourceId)) && aweme != null) {
                applyLandscapeVideo(aweme, changedLandscapeVideoMap)
            }
            return
        }
        if (aweme != null) {
            applyLandscapeVideo(aweme, changedLandscapeVideoMap)
        }
    }

    @JvmStatic
    fun resolveSortType(params: VideoItemParams): Int {
        if ((params.mEventType == "personal_homepage" && params.isFromPostList) || (params.mFrom == "others_homepage" && params.isFromPostList)) {
            return BioUrlNavigator.profileSettings.profileSortType
        }
        return 0
    }

    @JvmStatic
    fun canShowLandscape(aweme: Aweme?): Boolean {
        if (aweme == null) {
            return false
        }
        if (aweme.isPaidContent) {
            val paidContentInfo = aweme.mPaidContentInfo
            if (paidContentInfo != null) {
                if (paidContentInfo.hasPurchasedVideo || paidContentInfo.isLimitedFreeShortDrama() || paidContentInfo.hasPurchased || AwemeTypeChecker3.isAdLike(aweme) || paidContentInfo.shouldShowPreview || paidContentInfo.isPaidCollectionIntro()) {
                    return false
                }
                val mobParams = aweme.mobParams
                if (mobParams?.get("enter_from") != "paid_series_detail_page") {
                    return false
                }
            }
            return true
        }
        if (!aweme.isAd() && !aweme.isPhotoMode() && !aweme.isLive()) {
            // The button is hidden for sub-only content when the kill switch is on.
            val hiddenBySubOnly = SubOnlyLandscapeButtonHideKillSwitch.isEnabled() && (hotSwapLazy.value as HotSwapController?)?.isVhsCandidate(aweme) == true
            if (!hiddenBySubOnly && (!AwemeTypeChecker3.isAdLike(aweme) || LandscapeAdFlags.enabled)) {
                return false
            }
        }
        return true
    }

    @JvmStatic
    fun isLongVideo(aweme: Aweme?): Boolean {
        val duration = aweme?.video?.duration ?: 0
        val value = SupportLandscapeMinTimeExp.value
        val value2 = SupportLandscapeMinTimeExp.value
        if (value2 > 0) {
            return duration > value2
        }
        if (ForceLandscapeFlags.enabled) {
            return true
        }
        return duration > (if (AwemeCheckHelper.of(aweme).useLongThreshold()) 60000 else 30000)
    }

    @JvmStatic
    fun applyLandscapeVideo(aweme: Aweme, changedLandscapeVideoMap: HashMap<String, Video>?): Boolean {
        if (!ExperimentFlags19.enabled || changedLandscapeVideoMap == null) {
            return false
        }
        if (!changedLandscapeVideoMap.containsKey(aweme.aid)) {
            return false
        }
        aweme.video = changedLandscapeVideoMap[aweme.aid]
        aweme.hasChangedLandscapeVideo = false
        EventBus2.post(LandscapeVideoChangeEvent(aweme.aid, aweme.video))
        changedLandscapeVideoMap.remove(aweme.aid)
        return true
    }

    @JvmStatic
    fun updateLandscapeVideo(aweme: Aweme, changedLandscapeVideoMap: HashMap<String, Video>?) {
        if (!ExperimentFlags19.enabled || aweme.hasChangedLandscapeVideo) {
            return
        }
        val urlModel = SimVideoConverter.toVideoUrlModel(VideoPlayInfoConverter.convert(SimVideoConverter.toSimVideo(aweme.video)))
        if (urlModel == null) {
            return
        }
        val strFindCachedPath = LocalVideoPlayerManager.getInstance().findCachedPath(urlModel)
        if (strFindCachedPath != null && strFindCachedPath.length != 0) {
            return
        }
        if (ExitStateStore.isCached(ExitStateStore.cacheKeyOf(urlModel.sourceId))) {
            return
        }
        if (aweme.landscapeVideo == null) {
            return
        }
        System.currentTimeMillis()
        try {
            changedLandscapeVideoMap?.put(aweme.aid, aweme.video)
            aweme.appendMobParam("is_landscape_screen", ActivityUtils2.isLandscape(aweme).toString())
            aweme.appendMobParam("landscape_type", ActivityUtils2.isLandscape(aweme).toString())
            val blackLevel = aweme.video?.fakeLandscapeInfo?.fakeLandscapeVideoType?.toString() ?: "0"
            aweme.appendMobParam("black_level", blackLevel)
            // Overwrite the fields both videos share with the landscape variant's values.
            val videoJson = JSONObject(Gson().toJson(aweme.video))
            val landscapeVideoJson = JSONObject(Gson().toJson(aweme.landscapeVideo))
            val itKeys = landscapeVideoJson.keys()
            while (itKeys.hasNext()) {
                val key = itKeys.next()
                if (videoJson.has(key)) {
                    videoJson.put(key, landscapeVideoJson.opt(key))
                }
            }
            if (aweme.landscapeVideo.fakeLandscapeInfo == null) {
                videoJson.remove("fake_landscape_video_info")
            }
            aweme.video = Gson().fromJson(ViewUtils5.toJsonString(videoJson), Video::class.java)
            aweme.hasChangedLandscapeVideo = true
            EventBus2.post(LandscapeVideoChangeEvent(aweme.aid, aweme.video))
        } catch (e: Exception) {
            val tag = StringBuilderUtils.newBuilder()
            tag.append("updateLandscapeVideo error=")
            tag.append(e.message)
            Logger3.error("LandscapeFeedUtils", StringBuilderUtils.buildString(tag))
        }
    }
}
