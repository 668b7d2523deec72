/*
 * Picks background music for a camera effect and downloads it. The flow is: ask a recommendation
 * endpoint for the effect, convert the first result to an AVMusic, then download it. Both callback
 * steps are bridged into one suspend call with suspendCoroutine. Any missing step returns null: no
 * recommendation, a failed conversion, or a download reported as invalid. buildRequestParams is
 * separate; it only fills a ParamsBuilder and makes no request.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.music.model.IMusicRequestParam
import com.ss.android.ugc.aweme.music.model.toJSONObject
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.editor.music.effect.RecommendMusic
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object EffectMusicRecommender {

    @JvmStatic
    fun buildRequestParams(recordTime: Long, params: IMusicRequestParam): ParamsBuilder {
        // putSanitized adds the string fields from params. Duration and a request type of 2 are
        // added as numbers.
        return ParamsBuilder().apply {
            putSanitized("creation_id", params.creationId)
            putSanitized("effect_id", params.effectId)
            putSanitized("resource_id", params.resourceId)
            putSanitized("content_source", params.contentSource)
            putSanitized("content_type", params.contentType)
            putSanitized("shoot_way", params.shootWay)
            putLong(recordTime, "duration")
            putInt(2, "effect_music_request_type")
        }
    }

    suspend fun recommendByEffect(effect: Effect, requestParams: IMusicRequestParam): AVMusic? {
        // Business effects are not sent for recommendation
        val businessId = if (effect.isBusiness) null else effect.effectId
        val resourceId = effect.resourceId
        val recommendMusicData = suspendCoroutine<RecommendMusicData?> { cont ->
            val observable = if (MusicAutoSelect.isAutoSelectDisabled()) {
                Observable.just(RecommendMusic.EMPTY)
            } else {
                val retrofit = ServiceLocator.provider().networkService.createRetrofit(
                    ServiceLocator.provider().networkService.apiHost,
                    true,
                    RecommendMusicApi::class.java
                )
                // Business effects have a null businessId, so they also get the empty result
                // without any network call.
                if (businessId == null) {
                    Observable.just(RecommendMusic.EMPTY)
                } else {
                    retrofit.fetchRecommendEffectMusic(
                        businessId,
                        resourceId,
                        requestParams.shootWay,
                        requestParams.contentType,
                        requestParams.contentSource,
                        requestParams.infoStickerList,
                        requestParams.mvId,
                        requestParams.challengeId,
                        requestParams.textContent,
                        requestParams.creationId,
                        requestParams.videoDuration,
                        requestParams.recommendExtra?.toJSONObject(null)
                    )
                }
            }
            // The request runs on the IO scheduler and results arrive on the main thread. An error
            // resumes with RecommendMusicData.EMPTY instead of throwing, so a failed request ends
            // as a null result further down.
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                { recommendMusic -> cont.resume(RecommendMusicData(recommendMusic)) },
                { cont.resume(RecommendMusicData.EMPTY) }
            )
        } ?: return null

        // Only the first list entry is kept. The value is null when the list is missing or empty,
        // or when that entry's musicInfo is null. The converted model also takes the response's
        // logPb.
        val musicModelList = recommendMusicData.recommendMusic?.musicList?.map { musicInfoAndEffectUseCount ->
            musicInfoAndEffectUseCount.musicInfo?.convertToMusicModel()?.apply {
                setLogPbOrNot(recommendMusicData.recommendMusic?.logPb)
            }
        }?.firstOrNull()

        // A null model, or a failed conversion, ends the call with null.
        val aVMusic = MusicModelToAVMusicConverter().apply(musicModelList) ?: return null

        return suspendCoroutine<AVMusic?> { cont ->
            MusicServiceHolder.musicService.downloadMusic(
                "recommend_by_effect",
                ServiceLocator,
                aVMusic,
                6,
                false,
                object : IMusicCheckCallback {
                    // The download callback decides the result: a valid download returns the
                    // music, anything else returns null.
                    override fun onCallback(isValid: Boolean) {
                        if (isValid) {
                            cont.resume(aVMusic)
                        } else {
                            cont.resume(null)
                        }
                    }
                },
                false
            )
        }
    }
}
