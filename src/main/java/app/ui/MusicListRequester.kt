/*
 * Builds the two music list requests used when choosing music. getChooseMusicList gets the hot
 * list and marks commerce song selection. getRecommendMusicList gets recommendations for a video.
 * It combines the recommend extras, common parameters, an optional understanding key and the
 * shoot-page scene into one JSON extra. Each call returns a RequestTask whose result is changed
 * into a MusicList by the matching continuation.
 */
package app.ui

import com.ss.android.ugc.aweme.choosemusic.api.ChooseMusicApi
import com.ss.android.ugc.aweme.commercialize.media.api.service.ICommerceMediaService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.model.IMusicRequestParam
import com.ss.android.ugc.aweme.music.model.MusicList
import com.ss.android.ugc.aweme.music.model.toJSONObject
import com.ss.android.ugc.aweme.services.ICreativeSAAService

object MusicListRequester {

    @JvmStatic
    fun getChooseMusicList(
        cursor: Int,
        count: Int,
        isFirstPage: Boolean,
        sceneType: String,
        understandingKey: String,
        params: IMusicRequestParam
    ): RequestTask<MusicList> {
        // "profile_photo" and "ai_avatar" scenes send page type 1; every other scene sends 0.
        val soundPageType = when (sceneType) {
            "profile_photo", "ai_avatar" -> 1
            else -> 0
        }

        // The value is 1 only when BaAccountSupport is off and the user is a commerce user or
        // commerce music is enabled.
        val isSelectSong = if (!BaAccountSupport.isEnabled() &&
            (ChooseMusicApi.isCommerceUser() ||
                ServiceManager.get().getService(ICommerceMediaService::class.java).isCommerceMusicEnabled())) 1 else 0

        return ChooseMusicApi.api.getHotMusic(
            cursor,
            count,
            isFirstPage,
            params.soundPageScene,
            isSelectSong,
            soundPageType,
            params.shootWay,
            params.contentType,
            params.contentSource,
            params.infoStickerList,
            params.mvId,
            params.challengeId,
            params.textContent,
            params.effectId,
            params.creationId,
            params.videoDuration,
            params.unlimitedOnly,
            params.pinnedMusicId
        ).continueWith(ChooseMusicListContinuation(understandingKey))
    }

    @JvmStatic
    fun getRecommendMusicList(
        cursor: Int,
        count: Int,
        videoUri: String?,
        isHot: Int,
        params: IMusicRequestParam,
        understandingKey: String
    ): RequestTask<MusicList> {
        val recommendExtraMap = params.recommendExtra
        val settingsResult = SettingsManager.getPrimaryProvider().getBooleanValue(
            31744,
            "fix_recommend_extra_video_uri_opt",
            true,
            true
        )

        // With the setting on, a copy of the extras is made and an existing "video_uri" is
        // replaced by the current videoUri, or an empty string if that is null. The key is not
        // added when it is missing. For example, {"video_uri":"old"} with videoUri "v2" becomes
        // {"video_uri":"v2"}. With the setting off, the extras are passed on unchanged.
        val mutableRecommendExtra = if (settingsResult) {
            recommendExtraMap?.toMutableMap()?.apply {
                if (containsKey("video_uri")) {
                    put("video_uri", videoUri ?: "")
                }
            }
        } else {
            recommendExtraMap
        }

        // Common request parameters are added to the extras. The result is then copied into a
        // mutable map for further changes.
        val recommendParams = MusicRequestData.instance.appendCommonParams(
            mutableRecommendExtra?.toMutableMap()
        )
        val requestParamsBuilder = recommendParams.toMutableMap()

        // The understanding key is added only when it is not empty.
        if (StringUtil.isNotEmpty(understandingKey)) {
            requestParamsBuilder["understanding_key"] = understandingKey
        }

        val scene = if (SettingsManager.getPrimaryProvider().getBooleanValue(
                31744,
                "ai_music_request_change_from_params",
                true,
                true
            )) {
            val activity = PageStack.topPage()?.getActivity()?.findActivity()
            val isShootPage = activity?.let { pluggableSpi(ICreativeSAAService::class.java)?.isShootScene(it) }
            // The scene is "shoot_page" only when the top page's activity is a shoot scene and
            // more than two items are requested. For example, count 3 gives "shoot_page" and count
            // 2 gives "".
            if (isShootPage == true && count > 2) "shoot_page" else ""
        } else {
            ""
        }

        // Every final extra entry is logged as key=value before the request is sent.
        ToolsLog.info("RecommendMusic", "request api:getRecommendMusicList-->extra:${
            requestParamsBuilder.entries.joinToString { "${it.key}=${it.value}" }
        }")

        // Similar songs are requested only on the first page (cursor 0), when params allow it and
        // a music ID exists.
        val isRequestSimilarSong = cursor == 0 && params.canFetchingSimilarSong && params.musicID != null
        // If the commerce service is missing, the AIGC music flag is sent as 0.
        val isAigcMusic = ServiceManager.get().getService(ICommerceMediaService::class.java)
            ?.isAigcMusicEnabled() == true

        // The continuation receives the understanding key, isHot and videoUri for building the
        // final MusicList.
        return ChooseMusicApi.api.getMusicRecommendByVideo(
            cursor,
            count,
            "shoot_page",
            scene,
            videoUri,
            "1",
            params.microAppId,
            params.musicID,
            if (isRequestSimilarSong) 1 else 0,
            isHot,
            if (isAigcMusic) 1 else 0,
            params.shootWay,
            params.contentType,
            params.contentSource,
            params.infoStickerList,
            params.mvId,
            params.challengeId,
            params.textContent,
            params.effectId,
            params.creationId,
            params.videoDuration,
            PageRecordManager.currentRecord?.getSessionId(),
            params.firstMusicId,
            params.replaceMusicIndex,
            params.unlimitedOnly,
            params.musicTag,
            requestParamsBuilder.toJSONObject(null),
            params.strippedMetasongId,
            params.itemId,
            params.pinnedMusicId
        ).continueWith(RecommendMusicListContinuation(understandingKey, isHot, videoUri))
    }
}
