package app.ui

import Y.ActivityRunnable
import android.app.Activity
import android.content.Intent
import com.ss.android.ugc.aweme.creative.model.album.ImportVideoInfo
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.edit.Cut2EditTransferModel
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.AFwS284S0000000_7

/**
 * Imports a list of [MediaModel]s into the current [ShortVideoContext] by:
 *
 *   1. [importMedia] — runs [OnThisDayPrepareSuspend], then waits on a
 *      `CountDownLatch(1)` handed to `ForwardIntentFactory.prepareMedia`.
 *      If the import is not valid for the start time, the error runnable
 *      is posted on the activity and `false` is returned. Otherwise the
 *      media are recorded on the creative model, which is written back
 *      via [CreativeModelUtils.putCreativeModel], and `true` is returned.
 *   2. [handleChosenResult] — builds an `(origin path -> segment path)`
 *      map and rewrites every on-this-day post's `resList` entry to the
 *      file name of the mapped location before calling super.
 *
 * Progress passed to [updateProgress] is scaled by [scaleFactor].
 */
class CreativeMediaImporter(
    activity: Activity,
    val shortVideoContext: ShortVideoContext,
    hashCode: Long,
    start: Long
) : CutOptimizedVideoChosenHandler(activity, hashCode, start) {

    val maxMediaCount = 20
    val scaleFactor: Float = 80.0f / 100.0f

    override fun updateProgress(progress: Int) {
        val scaled = (progress * scaleFactor).toInt()
        super.updateProgress(if (scaled == 0) progress else scaled)
    }

    fun updateProgressByTime(duration: Long) {
        val n = if (duration == 0L) maxMediaCount else (maxMediaCount.toFloat() / duration).toInt()
        super.updateProgress(n)
    }

    override suspend fun importMedia(mediaModels: List<MediaModel>, intent: Intent): Boolean {
        val containsLivePhoto = mediaModels.size > 1 && mediaModels.any { it.isLivePhoto() }
        CoroutineLauncher6.runWithContext(Dispatchers4.dispatcher, OnThisDayPrepareSuspend(this, containsLivePhoto, null))
        val start = System.currentTimeMillis()
        val latch = CountDownLatch(1)
        val preCompress = MediaPrepareCallback(this, latch)
        ForwardIntentFactory.prepareMedia(this.shortVideoContext.creativeInfo, mediaModels, preCompress)
        try { latch.await() } catch (e: InterruptedException) { ViewUtils5.handleException(e) }
        if (!ForwardIntentFactory.isImportValid(start, mediaModels)) {
            val activity = beginningLayout.get()
            activity?.runOnUiThread(ActivityRunnable(activity, this, 35))
            return false
        }
        val model = CreativeModelUtils.getCreativeModel(intent)
        OnThisDayTracker.groupMediaIntoPosts(model, mediaModels, AFwS284S0000000_7.`get$arr$`(12))
        CreativeModelUtils.putCreativeModel(intent, model)
        return true
    }

    override suspend fun handleChosenResult(
        intent: Intent,
        segments: List<VideoSegment>,
        musics: List<AVMusic>,
        importVideoInfos: ArrayList<ImportVideoInfo>,
        transferModel: Cut2EditTransferModel,
        segmentFlag: Boolean,
        mediaModels: List<MediaModel>,
        mediaFlag: Boolean,
        extraFlag: Boolean,
        mode: Int,
        onResult: suspend (Intent, Boolean) -> Any?
    ): Boolean {
        val model = CreativeModelUtils.getCreativeModel(intent)
        val list: MutableMap<String, String?> = LinkedHashMap()
        for (seg in segments) {
            list[seg.originPath] = seg.getPath(false)
        }
        val origin = model.onThisDayData.postDataList ?: emptyList()
        val rewritten = origin.mapTo(ArrayList()) { post ->
            val newResList = ArrayList<String>()
            val updated = post.copy(post.aid, post.recallType, newResList)
            post.resList?.forEach { src ->
                val replaced = list[src] ?: src
                updated.resList?.add(LocalFile(replaced).name)
            }
            updated
        }
        model.onThisDayData.postDataList = rewritten
        CreativeModelUtils.putCreativeModel(intent, model)
        return super.handleChosenResult(
            intent, segments, musics, importVideoInfos, transferModel, segmentFlag,
            mediaModels, mediaFlag, extraFlag, mode, onResult
        )
    }
}
