/*
 * Routes each value delivered to one consumer into one of thirteen static handler bodies, chosen
 * by the integer kind fixed at construction. Each handler reads its two collaborators from target
 * and extra and casts them to the types its case expects. It casts the delivered value the same
 * way, so a mismatched kind, collaborator or value fails with a cast exception at delivery. Every
 * handler brackets its work with a TraceLogger begin and end pair that share one label. Handlers
 * return nothing; they push results onward to callbacks, emitters, continuations or shared caches
 * such as RecentMusicCache and PreEmbTaskManager.
 */
package Y

import android.graphics.Bitmap
import android.os.Looper
import android.util.Log
import app.callback.Callback2
import app.ui.AiContentDataManager
import app.ui.AlbumAiCategory
import app.ui.AlbumAiContent
import app.ui.AsyncTaskCallback
import app.ui.BitmapCallback8
import app.ui.BitmapConfigDefaults
import app.ui.BitmapRecycler
import app.ui.BitmapRequest3
import app.ui.CancellableContinuation3
import app.ui.CanvasCompileParams
import app.ui.CanvasLayoutUtils
import app.ui.Consumer2
import app.ui.CoroutineScope2
import app.ui.CreativeLog
import app.ui.DiffResult4
import app.ui.DraftFilterRestoreHandler
import app.ui.EditHostA
import app.ui.EditHostB
import app.ui.Emitter
import app.ui.ForwardIntentFactory
import app.ui.ForwardOnThisDayCallback
import app.ui.ImageResult2
import app.ui.ImageSynthesisTask
import app.ui.IoScheduler2
import app.ui.ListUtils16
import app.ui.Logger11
import app.ui.MainScheduler
import app.ui.MainThreadUtils3
import app.ui.MediaListCallback
import app.ui.MusicServiceHolder
import app.ui.MvImageChooseAdapter
import app.ui.NoOpConsumer2
import app.ui.PreEmbTaskManager
import app.ui.PublishParamUtils
import app.ui.RecentMusicCache
import app.ui.SettingsManager2
import app.ui.StickerPreviewSession
import app.ui.TraceLogger
import app.ui.ToolsLog
import app.ui.ViewUtils5
import app.ui.MusicFeatureGate
import com.bytedance.retrofit2.mime.TypedFile
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreException
import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreResult
import com.ss.android.ugc.aweme.infoSticker.customsticker.EditPreviewStickerViewModel
import com.ss.android.ugc.aweme.infoSticker.customsticker.api.CustomStickerApi
import com.ss.android.ugc.aweme.music.model.Music
import com.ss.android.ugc.aweme.shortvideo.model.MusicList
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.shortvideo.model.State
import com.ss.android.ugc.aweme.shortvideo.model.Success
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.aweme.tools.music.music.recent.cache.LruCacheMusicModel
import com.ss.android.ugc.tiktok.lite.R
import java.io.File
import java.util.Collections
import kotlin.jvm.internal.AwS401S0200000_7

/**
 * target and extra are mutable and untyped, and their required types depend on kind; for example,
 * kind 2 needs a list of LruCacheMusicModel in target and an Emitter in extra.
 */
open class CallbackAdapter(@JvmField var target: Any?,
                           @JvmField var extra: Any?,
                           // Selects which callback body accept() runs.
                           @JvmField val kind: Int
) : Consumer2<Any?> {
    /**
     * A kind outside 0 to 12 matches no branch, so the value is dropped without any trace or log.
     */
    final override fun accept(value: Any?) {
        when (kind) {
            0 -> onCompileError(this, value)
            1 -> onPageLoadData(this, value)
            2 -> onRecentMusicList(this, value)
            3 -> onVideoFusionFrameResult(this, value)
            4 -> onEditPreviewFrameResult(this, value)
            5 -> onSingleImageBackgroundColor(this, value)
            6 -> onIncrementalAiContent(this, value)
            7 -> onFullAiContent(this, value)
            8 -> onRestoreSuccess(this, value)
            9 -> onRestoreFailed(this, value)
            10 -> onTemplateList(this, value)
            11 -> onCompressImage(this, value)
            12 -> onBitmapByCache(this, value)
        }
    }

    companion object {
        @JvmStatic
        fun onCompileError(cb: CallbackAdapter, t: Any?) {
            TraceLogger.begin("ImageSynthesisTask@c8d1.compileNLE\$3")
            val th = t as Throwable
            Logger11.log("image publish presenter compile Error throwable = " + th.message)
            // When this setting returns false, the error is only logged and nothing further is
            // scheduled.
            if (SettingsManager2.getPrimaryProvider().getBoolean(
                    31744,
                    "studio_publish_image_exception_publish_error_fix",
                    true,
                    false
                )
            ) {
                val parent = cb.target as ImageSynthesisTask
                // The follow-up is handed to runWhenActive as an AwS401S0200000_7 built from the
                // task, extra as a possibly null Callback2, and 4, rather than being run directly
                // here.
                parent.runWhenActive(AwS401S0200000_7(parent, cb.extra as Callback2?, 4))
            }
            TraceLogger.end("ImageSynthesisTask@c8d1.compileNLE\$3")
        }

        @JvmStatic
        fun onPageLoadData(cb: CallbackAdapter, t: Any?) {
            val adapter = cb.target as MvImageChooseAdapter
            val data = cb.extra as MutableList<TikTokMediaModel>?
            val result = t as DiffResult4?
            TraceLogger.begin("MvImageChooseAdapter@f1cb.setPageLoadData\$2L")
            // bindData runs inline only on the main looper's thread. Otherwise the bind is posted
            // through MainThreadUtils3 with the same result and data.
            if (Looper.getMainLooper().thread == Thread.currentThread()) {
                adapter.bindData(result, data)
            } else {
                // On the posted path, bindData runs later than the trace end below, so the traced
                // span does not include the bind.
                MainThreadUtils3.post(DispatchingRunnable(adapter, result, data, 0))
            }
            TraceLogger.end("MvImageChooseAdapter@f1cb.setPageLoadData\$2L")
        }

        @JvmStatic
        fun onTemplateList(cb: CallbackAdapter, t: Any?) {
            TraceLogger.begin("TemplateFetcher@4ce9.requestTemplateList\$5")
            val result = t as State?
            if (result is Success) {
                val onSuccess = cb.target as Function1<Any, Any>?
                onSuccess?.invoke(result.resource)
            } else if (result is com.ss.android.ugc.aweme.shortvideo.model.Error) {
                // The Error's resource is assumed to be a Throwable; any other type fails this
                // cast.
                val msg = (result.resource as Throwable).message
                if (msg != null) {
                    val onFailure = cb.extra as Function1<String, Any>?
                    onFailure?.invoke(msg)
                }
            }
            TraceLogger.end("TemplateFetcher@4ce9.requestTemplateList\$5")
        }

        @JvmStatic
        fun onCompressImage(cb: CallbackAdapter, t: Any?) {
            TraceLogger.begin("EditPreviewStickerViewModel@875e.compressImage\$observable\$2")
            val file = t as File
            // The timestamp is taken before the request is issued, so the value given to
            // StickerPreviewSession comes before the response.
            val timeStamp = System.currentTimeMillis()
            val part = TypedFile("image/*", file)
            // Success goes to a StickerPreviewSession built from the view model, extra as a
            // CreativeInfo and the timestamp. Errors go to a DispatchingConsumer4 built from the
            // same view model and 73.
            val viewModel = cb.target as EditPreviewStickerViewModel
            (viewModel.customStickerApi.value as CustomStickerApi).cutoutSticker(part)
                .subscribeOn(IoScheduler2.scheduler())
                .observeOn(MainScheduler.scheduler()).subscribe(StickerPreviewSession(viewModel, cb.extra as CreativeInfo?, timeStamp), DispatchingConsumer4(viewModel, 73))
            TraceLogger.end("EditPreviewStickerViewModel@875e.compressImage\$observable\$2")
        }

        @JvmStatic
        fun onBitmapByCache(cb: CallbackAdapter, t: Any?) {
            val fetcher = cb.target as AsyncTaskCallback
            val listener = cb.extra as BitmapCallback8?
            val entry = t as Pair<*, *>
            TraceLogger.begin("BitmapCacheWrapper@a7ca.getBitmapByCache\$1L")
            val second = entry.second as Bitmap?
            if (second != null && !second.isRecycled) {
                // listener is force-unwrapped, so a null extra throws here, and only when a usable
                // bitmap exists. The request gets BitmapRecycler's instance when
                // fetcher.shouldRecycle is true, and otherwise the lazily created NoOpConsumer2.
                listener!!.onResult(
                    ImageResult2.wrap(
                        BitmapRequest3(
                            second,
                            if (fetcher.shouldRecycle) BitmapRecycler.getInstance() else NoOpConsumer2.lazyInstance.value as NoOpConsumer2,
                            BitmapConfigDefaults.defaultConfig,
                            0
                        )
                    )
                )
            }
            TraceLogger.end("BitmapCacheWrapper@a7ca.getBitmapByCache\$1L")
        }

        @JvmStatic
        fun onRecentMusicList(cb: CallbackAdapter, t: Any?) {
            TraceLogger.begin("RecentMusicRepository@7dc0.recentMusicList\$2\$1")
            val musicList = t as MusicList
            if (musicList.musicList != null && (musicList.musicList as MutableList<Music>).isNotEmpty()) {
                for (music in musicList.musicList as MutableList<Music>) {
                    // Each track is stored under its idStr after conversion, with the list's logPb
                    // applied. A later track with the same idStr overwrites the earlier one.
                    RecentMusicCache.musicMap[music.idStr] = music.convertToMusicModel().apply { setLogPbOrNot(musicList.logPb) }
                }
            }
            val musicIds = cb.target as List<LruCacheMusicModel>
            // partition keeps the request order on both sides. For example, requested ids [a, b,
            // c] with only a and c in musicMap give first [a, c] and second [b].
            val existInCache = musicIds.partition { RecentMusicCache.musicMap.containsKey(it.musicId) }
            val existInCacheIds = existInCache.first
            val missingInCache = existInCache.second
            // Ids absent from musicMap even after this response are removed from both indexMap and
            // cacheMap of the entry cache, so the entry cache no longer holds them.
            for (musicModel in missingInCache) {
                val entryCache = RecentMusicCache.entryCache
                val musicId = musicModel.musicId
                entryCache.indexMap.remove(musicId)
                entryCache.cacheMap.remove(musicId)
            }
            val emitter = cb.extra as Emitter<List<MusicModel>>
            // Continuing the example, this emits the models for a and c in that order. If no id
            // resolves, an empty list is still emitted, and only onNext is called here.
            emitter.onNext(existInCacheIds.mapNotNull { RecentMusicCache.musicMap[it.musicId] })
            TraceLogger.end("RecentMusicRepository@7dc0.recentMusicList\$2\$1")
        }

        @JvmStatic
        fun onVideoFusionFrameResult(cb: CallbackAdapter, t: Any?) {
            TraceLogger.begin("ImageVideoFusionPreviewComponent@ee1a.tryStartUploadFrameForAIMusicOrSticker\$1")
            val frameResult = t as String?
            val result = cb.target as Pair<*, *>
            ToolsLog.info(
                "PreEmbTaskManager",
                "normal return frame results result: $frameResult, size: ${(result.first as Number).toInt()}"
            )
            val size = (result.first as Number).toInt()
            val sessionId = PreEmbTaskManager.currentSessionId
            if (sessionId != null) {
                PreEmbTaskManager.frameResultCache[sessionId] = Pair(frameResult, size)
            }
            val setter = cb.extra as EditHostA
            // Music is preloaded when it is allowed for the host's context, or when this setting
            // returns false. The preload is skipped and logged only when music is disallowed and
            // the setting returns true.
            if (MusicFeatureGate.isMusicAllowed(setter.context) || !SettingsManager2.getPrimaryProvider().getBoolean(
                    31744,
                    "studio_fix_not_need_pre_request_music_in_panel",
                    true,
                    true
                )
            ) {
                MusicServiceHolder.holder.musicService.musicPreloader
                    .preloadMusic(PublishParamUtils.buildPublishParams(setter.context))
            } else {
                ToolsLog.info("PreEmbTaskManager", "not need preload music in ImageVideoFusionPreviewComponent")
            }
            TraceLogger.end("ImageVideoFusionPreviewComponent@ee1a.tryStartUploadFrameForAIMusicOrSticker\$1")
        }

        @JvmStatic
        fun onEditPreviewFrameResult(cb: CallbackAdapter, t: Any?) {
            TraceLogger.begin("ImageEditPreviewComponent@fb6c.tryStartUploadFrameForAIMusicOrSticker\$1")
            val frameResult = t as String?
            val result = cb.target as Pair<*, *>
            ToolsLog.info(
                "PreEmbTaskManager",
                "normal return frame results result: $frameResult, size: ${(result.first as Number).toInt()}"
            )
            val size = (result.first as Number).toInt()
            val sessionId = PreEmbTaskManager.currentSessionId
            if (sessionId != null) {
                PreEmbTaskManager.frameResultCache[sessionId] = Pair(frameResult, size)
            }
            val setter = cb.extra as EditHostB
            if (MusicFeatureGate.isMusicAllowed(setter.context) || !SettingsManager2.getPrimaryProvider().getBoolean(
                    31744,
                    "studio_fix_not_need_pre_request_music_in_panel",
                    true,
                    true
                )
            ) {
                MusicServiceHolder.holder.musicService.musicPreloader
                    .preloadMusic(PublishParamUtils.buildPublishParams(setter.context))
            } else {
                ToolsLog.info("PreEmbTaskManager", "not need preload music in ImageEditPreviewComponent")
            }
            TraceLogger.end("ImageEditPreviewComponent@fb6c.tryStartUploadFrameForAIMusicOrSticker\$1")
        }

        @JvmStatic
        fun onSingleImageBackgroundColor(cb: CallbackAdapter, t: Any?) {
            TraceLogger.begin("ForwardOnThisDayEnvironment@5609.calculateSingleImageBackgroundColor\$1\$disposable\$1")
            val params = t as CanvasCompileParams
            val data = CanvasLayoutUtils.buildCanvasVideoData(params, Collections.singletonList(params.entity), null)
            val scope = cb.target as CoroutineScope2?
            val cont = cb.extra as ForwardOnThisDayCallback?
            ForwardIntentFactory.handleResult(ForwardIntentFactory.INSTANCE, scope, Pair(cont, data))
            TraceLogger.end("ForwardOnThisDayEnvironment@5609.calculateSingleImageBackgroundColor\$1\$disposable\$1")
        }

        @JvmStatic
        fun onIncrementalAiContent(cb: CallbackAdapter, t: Any?) {
            TraceLogger.begin("AiContentDataManager@fb1e.incrementalRefreshAiSelfContentData\$1")
            val newItems = t as MutableList<AlbumAiContent>
            val manager = cb.extra as AiContentDataManager
            val list = mutableListOf<TikTokMediaModel>()
            newItems.forEach { aiContent ->
                val model = manager.modelConverter.convert(aiContent)
                if (model != null) {
                    list.add(model)
                }
            }
            ToolsLog.verbose(AlbumAiCategory.AI_CONTENT, "AiContentDataManager", "incrementalRefreshAiSelfContentData: received ${list.size} new items")
            val callback = cb.target as MediaListCallback
            callback.onMediaListReady(list)
            TraceLogger.end("AiContentDataManager@fb1e.incrementalRefreshAiSelfContentData\$1")
        }

        @JvmStatic
        fun onFullAiContent(cb: CallbackAdapter, t: Any?) {
            TraceLogger.begin("AiContentDataManager@fb1e.loadFullAiContentData\$1")
            val aiContentList = t as MutableList<AlbumAiContent>
            val callback = cb.target as MediaListCallback
            val manager = cb.extra as AiContentDataManager
            val tiktokMediaList = mutableListOf<TikTokMediaModel>()
            aiContentList.forEach { aiContent ->
                val model = manager.modelConverter.convert(aiContent)
                if (model != null) {
                    tiktokMediaList.add(model)
                }
            }
            callback.onMediaListReady(tiktokMediaList)
            TraceLogger.end("AiContentDataManager@fb1e.loadFullAiContentData\$1")
        }

        @JvmStatic
        fun onRestoreSuccess(cb: CallbackAdapter, t: Any?) {
            TraceLogger.begin("DraftFilterRestoreHandler@d656.restoreWithNet\$2\$subscribe\$2")
            val cont = cb.target as CancellableContinuation3
            if (cont.isActive) {
                val handler = cb.extra as DraftFilterRestoreHandler
                CreativeLog.logVerbose("DraftFilterRestoreHandler" + " ; restore success ... ")
                cont.resumeWith(kotlin.Result.success(ListUtils16.toArrayList(arrayOf<DraftFileRestoreResult>(handler.buildResult(null, false, DraftFileRestoreException(0, null, "Unknown"))))))
            }
            TraceLogger.end("DraftFilterRestoreHandler@d656.restoreWithNet\$2\$subscribe\$2")
        }

        @JvmStatic
        fun onRestoreFailed(cb: CallbackAdapter, t: Any?) {
            TraceLogger.begin("DraftFilterRestoreHandler@d656.restoreWithNet\$2\$subscribe\$3")
            val error = t as Throwable?
            val cont = cb.target as CancellableContinuation3
            if (cont.isActive) {
                val handler = cb.extra as DraftFilterRestoreHandler
                // Log.getStackTraceString returns an empty string for null, so a null error logs
                // an empty trace instead of throwing.
                CreativeLog.logVerbose("DraftFilterRestoreHandler" + " ; restore failed ... ; e : ${Log.getStackTraceString(error)}")
                // The draft's selected filter id, resource id and label are cleared before
                // resuming, so the draft no longer refers to the filter whose restore failed.
                handler.context.draft.extras.apply {
                    selectedFilterId = null
                    selectedFilterResId = null
                    selectedFilterLabel = null
                }
                cont.resumeWith(kotlin.Result.success(ListUtils16.toArrayList(arrayOf<DraftFileRestoreResult>(handler.buildResult(R.string.hfg, false, DraftFileRestoreException(-3001, error, "Filter"))))))
            }
            TraceLogger.end("DraftFilterRestoreHandler@d656.restoreWithNet\$2\$subscribe\$3")
        }
    }
}
