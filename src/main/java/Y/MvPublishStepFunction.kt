/*
 * Dispatches a stream-mapping call to one of thirteen private steps, chosen by the integer id
 * fixed at construction. Each step casts the shared target and the incoming value to the types it
 * expects. The steps serve unrelated pipelines: draft music permission checks, a long-video
 * notice, album AI content generation, clip info building, error-to-response mapping, sticker
 * filtering, metrics responses, cover text, filter restoring and music lists. Step 4 builds more
 * instances of this class with ids 2 and 3 to map and recover its own stream, so those ids must
 * keep their meaning. A target or input of the wrong type for an id fails with a
 * ClassCastException.
 */
package Y

import X.AILiveException
import X.AILiveWritingComponent
import X.AVMusicConverter
import X.AiContentLazyHolder
import X.AiContentServiceHolder
import X.AiTaskSource
import X.AlbumAiContent
import X.ApiCall2
import X.AwemeObservable
import X.CallableApiCall
import X.ClipInfo2
import X.CurrentTimeProvider
import X.DraftFilterRestoreHandler
import X.DraftPermissionCheckRequestBody
import X.EffectAssetDownloader
import X.FilterMapperInput
import X.GenerateResponse
import X.GsonHelper2
import X.IFn
import X.IgnoreResolveObserver
import X.IoScheduler2
import X.ListUtils17
import X.LongVideoSetting
import X.MixEditingMaterialItem
import X.MusicApi2
import X.MusicListParams2
import X.MusicSource
import X.NetworkMonitor
import X.Observable4
import X.OptimizerHelper
import X.OrderTaskCallable
import X.PermissionCheckReporter
import X.ServiceLocator30
import X.StringBuilderUtils
import X.UriUtils6
import X.ValueBox
import X.VideoTemplateRootComponent
import X.VisibilityAnimator
import android.graphics.Bitmap
import android.view.View
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.MixEditingMaterialType
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.minis.model.metrics.MinisMetricsNetworkResponse
import com.ss.android.ugc.aweme.minis.model.metrics.MinisMetricsResponse
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.shortvideo.edit.DraftMusicPermissionCheckResponse
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.aicontent.AlbumAiContentRepositoryImpl
import com.ss.android.ugc.tools.infosticker.repository.internal.InfoStickerRecommendTabViewModel
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.vesdk.VEUtils
import java.util.Collections
import java.util.concurrent.TimeoutException

/**
 * Stream function that runs one of several steps on its input, selected by the step id.
 */
open class MvPublishStepFunction(@JvmField var target: Any?, @JvmField val `$id`: Int) : IFn {
    /**
     * An id outside 0..12 yields null instead of throwing, so a wrong id sends null downstream.
     */
    final override fun apply(p0: Any?): Any? = when (`$id`) {
        0 -> step0(p0)
        1 -> step1(p0)
        2 -> step2(p0)
        3 -> step3()
        4 -> step4(p0)
        5 -> step5(p0)
        6 -> step6(p0)
        7 -> step7(p0)
        8 -> step8(p0)
        9 -> step9(p0)
        10 -> step10(p0)
        11 -> step11(p0)
        12 -> step12(p0)
        else -> null
    }

    /**
     * Returns whether every checked entity may be used, reporting each result as 1 when allowed
     * and 2 when not. For example, results [allowed, denied, allowed] report 1, 2, 1 and return
     * false.
     */
    private fun step0(p0: Any?): Any? {
        val draftPermissionCheckRequestBody = target as DraftPermissionCheckRequestBody
        val draftMusicPermissionCheckResponse = p0 as DraftMusicPermissionCheckResponse
        var allowCurrent = true
        val result = draftMusicPermissionCheckResponse.result
        // A null or empty result counts as allowed. Only the first request entity is reported,
        // with an empty reason, and only if it exists and has a non-null id.
        if (result == null || result.isEmpty()) {
            draftPermissionCheckRequestBody.entities?.let { ListUtils17.firstOrNull(it) }?.id?.let {
                PermissionCheckReporter.reportPermissionCheck(1, "", it)
            }
            return true
        }
        // The loop does not stop at the first denial, so every result is still reported.
        for (first in result) {
            if (first.allowCurrent) {
                PermissionCheckReporter.reportPermissionCheck(1, first.reason, first.id)
            } else {
                PermissionCheckReporter.reportPermissionCheck(2, first.reason, first.id)
                allowCurrent = false
            }
        }
        return allowCurrent
    }

    /**
     * Shows the notice only when long video is allowed, the duration lies in (60 s, 180 s] and the
     * input flag is true. For example, 150000 ms passes but exactly 60000 ms does not. Returns
     * whether the notice was shown.
     */
    private fun step1(p0: Any?): Any? {
        val isOverOneMinuteLater = p0 as Boolean
        if (LongVideoSetting.isLongVideoAllowed() && CurrentTimeProvider.getDurationMs() > 60 * 1000L && CurrentTimeProvider.getDurationMs() <= 180 * 1000L && isOverOneMinuteLater) {
            (target as MvChoosePhotoScene).mNoticeViewViewStub?.let {
                // Inflating only while the stub still has a parent keeps a later call from
                // inflating it a second time.
                if (it.parent != null) {
                    it.inflate()
                }
            }

            (target as MvChoosePhotoScene).noticeView =
                (target as MvChoosePhotoScene).findViewById(R.id.oss)

            ((target as MvChoosePhotoScene).noticeView)?.run {
                // The previous visibility is captured so the animator gets both the old and the
                // new state.
                val oldVisibility = this.visibility
                this.visibility = View.VISIBLE
                VisibilityAnimator.onVisibilityChanged(oldVisibility, View.VISIBLE, this)
            }

            // Whole minutes by integer division, so 150000 ms gives 2; this fills the argument of
            // the title string.
            val mins = (CurrentTimeProvider.getDurationMs() / 60000).toInt()
            (target as MvChoosePhotoScene).noticeView?.setTitleContent(
                (target as MvChoosePhotoScene).resources.getString(
                    R.string.ye8,
                    mins
                )
            )
            (target as MvChoosePhotoScene).noticeView?.setOnCloseClickListener {
                (target as MvChoosePhotoScene).noticeView?.let {
                    // Closing only hides the view with GONE, so a later pass through this step can
                    // set it VISIBLE again.
                    it.visibility = View.GONE
                }
            }
            return true
        }
        return false
    }

    /**
     * Lets the AI content service transform the item when a service exists and returns non-null;
     * otherwise the item passes through unchanged.
     */
    private fun step2(p0: Any?): Any? {
        val w = (p0 as AlbumAiContent)
        return AiContentServiceHolder.getService()?.processContent(w) ?: w
    }

    /**
     * Used as the error fallback in step 4: it ignores the error and emits the item that was
     * passed in as target.
     */
    private fun step3(): Any? = (target as AlbumAiContent)

    /**
     * Picks how to produce content for an album item. A source that is not enabled in the
     * repository gets an OrderTaskCallable built with 1. An enabled source with no registered
     * generator gets one built with 2. Otherwise the source's generator submits the task.
     */
    private fun step4(p0: Any?): Any? {
        val w = (p0 as AlbumAiContent)
        val repository = (target as AlbumAiContentRepositoryImpl)
        val observable: ApiCall2<AlbumAiContent> = if (!repository.enabledSources.contains(w.source)) {
            CallableApiCall<AlbumAiContent>(OrderTaskCallable(w, 1))
        } else {
            val taskSource = (AiContentLazyHolder.taskSources.value as Map<Any?, *>)[w.source] as AiTaskSource?
            val generator = taskSource?.generator
            if (generator == null) {
                CallableApiCall<AlbumAiContent>(OrderTaskCallable(w, 2))
            } else {
                generator.submitTask(w)
            }
        }

        // The call is subscribed on the IO scheduler and its results go through step 2. Errors are
        // passed to IgnoreResolveObserver.DEFAULT and then replaced via step 3, so a failure emits
        // the input item.
        return observable.subscribeOn(IoScheduler2.get())
            .map(
                MvPublishStepFunction(
                    target,
                    2
                )
            )
            .doOnError(IgnoreResolveObserver.DEFAULT)
            .onErrorReturn(
                MvPublishStepFunction(w, 3)
            )
    }

    /**
     * Builds one ClipInfo2 per (path, second) pair. URI paths take the music path, max duration,
     * recorded duration and music end time from the short-video context. File paths are probed
     * with VEUtils and use the file's own duration.
     */
    private fun step5(p0: Any?): Any? {
        val videoPathList = p0 as List<Pair<String?, String?>>
        val list = ArrayList<ClipInfo2>()

        videoPathList.forEach {
            if (UriUtils6.isUri(it.first, true, null)) {
                list.add(
                    ClipInfo2(
                        it.first,
                        (target as VideoTemplateRootComponent).shortVideoContext.musicPath,
                        (target as VideoTemplateRootComponent).shortVideoContext.cameraComponentModel.mMaxDuration.toInt(),
                        (target as VideoTemplateRootComponent).shortVideoContext.getRecordedDuration().toInt(),
                        (target as VideoTemplateRootComponent).shortVideoContext.cameraComponentModel.musicEndTime,
                        false,
                        128
                    )
                )
            } else {
                // A null path is probed as an empty string. When the probe returns null, that clip
                // is left out of the list.
                VEUtils.getVideoFileInfo(
                    it.first ?: ""
                )
                    ?.let { veFileInfo ->
                        list.add(
                            ClipInfo2(
                                it.first,
                                null,
                                0,
                                veFileInfo.duration,
                                0,
                                veFileInfo.duration,
                                true,
                                it.second
                            )
                        )
                    }
            }
        }

        // Emits the whole list as a single item; it is empty when no path yields a clip.
        return Observable4.just(list)
    }

    /**
     * Maps a failure to a GenerateResponse code: the exception's own code for AILiveException,
     * 3001 for a timeout, 3003 when the monitor reports offline, and 1000 otherwise. The checks
     * run in this order, so the first match wins.
     */
    private fun step6(p0: Any?): Any? {
        val e = (p0 as Throwable)
        if (e is AILiveException) {
            return GenerateResponse(
                e.errorCode,
                null as String?
            )
        }
        if (e is TimeoutException) {
            return GenerateResponse(
                3001,
                null as String?
            )
        }
        (target as AILiveWritingComponent).context
        // A failing network check falls back to the generic error code
        val isNetworkError = try {
            NetworkMonitor.INSTANCE.isOffline()
        } catch (ignored: Exception) {
            false
        }
        if (isNetworkError) {
            return GenerateResponse(
                3003,
                null as String?
            )
        }
        return GenerateResponse(
            1000,
            null as String?
        )
    }

    /**
     * Keeps only the items for which the view model's effectFilter returns true. The filter is
     * cast to a one-argument function and each result to Boolean, so a non-Boolean result throws.
     */
    private fun step7(p0: Any?): Any? {
        val list = p0 as List<*>
        val function = (target as InfoStickerRecommendTabViewModel).effectFilter as Function1<Any?, *>
        return list.filter {
            function.invoke(it) as Boolean
        }
    }

    /**
     * Turns a metrics response into a network response stored in the shared ValueBox. A null or
     * non-zero status stores that code, or -1 when it is null, and emits it at once. Status 0
     * stores code 0 and defers the result to a callable built on the same box.
     */
    private fun step8(p0: Any?): Any? {
        val resp = (p0 as MinisMetricsResponse)
        try {
            val json = GsonHelper2.toJson(resp)
            OptimizerHelper.blackDenseRegionValue
            StringBuilderUtils.release(
                StringBuilderUtils.acquire().append("middleWare, refresh, resp:").append(json)
            )

            val statusCode = resp.statusCode
            val statusMsg = resp.statusMsg
            if (statusCode == null || statusCode != 0) {
                // 走到这里, 说明服务端返回error了
                StringBuilderUtils.release(
                    StringBuilderUtils.acquire().append("doSendMetricsData, error response, server statusCode:")
                        .append(statusCode).append(", statusMsg:").append(statusMsg)
                )
                (target as ValueBox<Any?>).element = MinisMetricsNetworkResponse(resp, (statusCode
                    ?: -1))
                return ApiCall2.just((target as ValueBox<Any?>).element)
            } else {
                (target as ValueBox<Any?>).element = MinisMetricsNetworkResponse(resp, 0)
                val apiCall = ApiCall2.fromCallable(
                    AwemeObservable(
                        target as ValueBox<Any?>,
                        1
                    )
                )
                return apiCall
            }
        } catch (e: Exception) {
            OptimizerHelper.blackDenseRegionValue
            // An exception from serializing or logging lands here, and the box's current element
            // is emitted with error code -1.
            StringBuilderUtils.release(
                StringBuilderUtils.acquire().append("doSendMetricsData, error occurred, exception:").append(e)
            )
            ((target as ValueBox<Any?>).element as MinisMetricsNetworkResponse<*>).errorCode = -1
            return ApiCall2.just((target as ValueBox<Any?>).element)
        }
    }

    /**
     * Merges the cover's effect text into the bitmap when both the cover model and its text model
     * exist. If either is missing or the merge returns null, the bitmap is returned unchanged.
     */
    private fun step9(p0: Any?): Any? {
        val it = (p0 as Bitmap)
        val videoPublishEditModel = (target as VideoPublishEditModel)
        return videoPublishEditModel.coverPublishModel
            ?.effectTextModel
            ?.mergeCoverText(it)
            ?: it
    }

    /**
     * Looks up each selected filter id in the input list, in selection order, and has the filter
     * repository find it. An id that is absent from the input throws, and the message lists that
     * id and every available id.
     */
    private fun step10(p0: Any?): Any? {
        val filters = (p0 as FilterMapperInput)
        val draftFilterRestoreHandler = (target as DraftFilterRestoreHandler)
        val mapperInputList = draftFilterRestoreHandler.selectedFilterIds.map { filterId ->
            val mapperInputData = filters.filters.firstOrNull {
                it.id == filterId
            }
            mapperInputData?.let {
                ServiceLocator30.getInstance()
                    .getEffectService()
                    .getFilterRepository()
                    .findFilter(it)
            } ?: throw RuntimeException(
                "selectedFilterId : " + filterId + " not find In filters : " + filters.filters.map { it.id }
            )
        }

        // Lookups that return null are dropped before the rest are merged into one observable.
        return Observable4.merge(mapperInputList.filterNotNull())
    }

    /**
     * Returns the music list, with the current music appended as a model when there is one. The
     * music comes from the edit model, or else from the material at index 1, but only when that is
     * a SOUND_SYNC item whose downloaded asset is a MusicSource with music.
     */
    private fun step11(p0: Any?): Any? {
        val musicListParams = p0 as MusicListParams2
        val musicList =
            (musicListParams.musicList) ?: throw RuntimeException("get music list failed")
        var music: AVMusic? = extractAVMusic((target as EffectAssetDownloader).editModelProvider.invoke().creativeModel.musicBuzModel)
        if (music == null) {
            val mixEditingMaterialItem = ListUtils17.getOrNull(
                1,
                ((target as EffectAssetDownloader).materialStore.getMaterialItems())
            ) as MixEditingMaterialItem?
            if (mixEditingMaterialItem == null || mixEditingMaterialItem.type != MixEditingMaterialType.SOUND_SYNC) {
                return musicList
            }
            val soundTemplate = mixEditingMaterialItem.downloadedAsset as? MusicSource ?: return musicList
            music = soundTemplate.music ?: return musicList
        }
        val model = AVMusicConverter.toMusicModel(music)
        // When conversion gives null, the list is returned without the extra entry.
        val list = if (model != null) {
            ListUtils17.plus(musicList, Collections.singletonList(model))
        } else {
            musicList
        }
        return list
    }

    /**
     * Fetches music detail for the id string, using the target as the API.
     */
    private fun step12(p0: Any?): Any? = (target as MusicApi2).getMusicDetail((p0 as String))
}
