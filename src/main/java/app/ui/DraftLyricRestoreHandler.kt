/*
 * Restores the downloadable resources of a draft's lyric stickers. isResourceReady scans fallback
 * fonts, atom animations, in and out sticker animations and rich-content resources whose local
 * path is missing, and groups their download URLs by name in pendingUrls. restoreInternal must run
 * after that scan: it starts one effect download per pending name and suspends. Download callbacks
 * report through onDownloadFinish, and the last one either reports a recorded failure or writes
 * the downloaded paths back into each text sticker's compat model. The restore is resumed at most
 * once.
 */
package app.ui

import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreException
import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreResult
import com.ss.android.ugc.aweme.tools.sticker.core.lyric.model.LyricFailbackFont
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 草稿歌词贴纸资源下载
 */
class DraftLyricRestoreHandler(
    params: DraftRestoreParams
) : BaseRestoreHandler() {

    override val priority: Int
        get() = 1800

    override val params: DraftRestoreParams = params

    /**
     * Effect platform client created for each handler; restoreInternal calls downloadEffects on it
     * once for each pending name.
     */
    val deferred = ServiceLocator.create(EffectPlatformConfig.DEFAULT, null)

    override fun isEnabled(): Boolean = true

    override val _trace_fileType: Int
        get() = 24

    /**
     * Maps a resource name to its download URLs. Every isResourceReady call rebuilds it and
     * restoreInternal reads it, so its size sets how many download callbacks the restore waits
     * for. The map is concurrent, but each URL list inside it is a plain mutable list.
     */
    val pendingUrls = ConcurrentHashMap<String, MutableList<String>>()

    fun addPendingUrl(
        key: String,
        url: String
    ) {
        val stepDst = pendingUrls.getOrPut(key) { mutableListOf() }
        // Keeps each URL once per name, so a resource repeated across several stickers adds no
        // extra download.
        if (!stepDst.contains(url)) stepDst.add(url)
    }

    override suspend fun isResourceReady(): Boolean {
        // Cleared first so URLs from an earlier scan never carry over into this result.
        pendingUrls.clear()

        val lyricStickerModels = params.tempDraft.contextRef.stickerModel?.lyricStickerModels
        // No lyric stickers means nothing to download, and pendingUrls stays empty.
        if (lyricStickerModels.isNullOrEmpty()) return true
        // Fallback fonts of every lyric sticker; a null list counts as empty.
        lyricStickerModels.map {
            it.fallbackFonts ?: emptyList<LyricFailbackFont>()
        }.flatten().forEach { font ->
            val triple = urlWithName(font.urs) ?: return@forEach
            val name = triple.first
            val url = triple.second
            // Skips entries without a usable name and URL, and entries whose recorded path already
            // exists locally.
            if (name.isNullOrEmpty() || url.isNullOrEmpty()) return@forEach
            if (CacheCleaner.isExistingLocalPath(font.path)) return@forEach
            addPendingUrl(name, url)
        }

        // Second pass over every text sticker inside the lyric stickers, applying the same skip
        // rules to atom animations, sticker animations and rich-content resources.
        lyricStickerModels
            .map { it.textStickerModels }
            .flatten()
            .map { it.compatModel }
            .forEach { compat ->
                compat.atomAnimations?.forEach { animation ->
                    val triple = urlWithName(animation.urs) ?: return@forEach
                    val name = triple.first
                    val url = triple.second
                    if (name.isNullOrEmpty() || url.isNullOrEmpty()) return@forEach
                    if (CacheCleaner.isExistingLocalPath(animation.path)) return@forEach
                    addPendingUrl(name, url)
                }

                val animation = compat.stickerAnimation
                if (animation != null) {
                    val inAnimUrs = animation.inAnim
                    val outAnimUrs = animation.outAnim

                    if (!inAnimUrs.isNullOrEmpty()) {
                        val triple = urlWithName(inAnimUrs)
                        if (triple != null) {
                            val name = triple.first
                            val url = triple.second
                            // The local-path check uses inAnimPath, the path field paired with
                            // this URL; the out animation uses outAnimPath the same way.
                            if (!name.isNullOrEmpty() && !url.isNullOrEmpty() &&
                                !CacheCleaner.isExistingLocalPath(animation.inAnimPath)
                            ) {
                                addPendingUrl(name, url)
                            }
                        }
                    }

                    if (!outAnimUrs.isNullOrEmpty()) {
                        val triple = urlWithName(outAnimUrs)
                        if (triple != null) {
                            val name = triple.first
                            val url = triple.second
                            if (!name.isNullOrEmpty() && !url.isNullOrEmpty() &&
                                !CacheCleaner.isExistingLocalPath(animation.outAnimPath)
                            ) {
                                addPendingUrl(name, url)
                            }
                        }
                    }
                }

                compat.richContentDependRes?.forEach { item ->
                    val triple = urlWithName(item.urs) ?: return@forEach
                    val name = triple.first
                    val url = triple.second
                    if (name.isNullOrEmpty() || url.isNullOrEmpty()) return@forEach
                    if (CacheCleaner.isExistingLocalPath(item.path)) return@forEach
                    addPendingUrl(name, url)
                }
            }

        // Ready only when nothing needs downloading. For example, one font with an existing local
        // path plus one missing animation leaves one name pending, so this returns false.
        return pendingUrls.isEmpty()
    }



    /**
     * Re-runs the full scan, which also rebuilds pendingUrls, so the restore counts as done only
     * once every checked path exists locally.
     */
    override suspend fun isResourceReadyAfterRestore(): Boolean = isResourceReady()

    // Called by each download callback; the last one to finish resumes the restore.
    fun onDownloadFinish(
        resultMap: ConcurrentHashMap<String, String>,
        finished: AtomicBoolean,
        remaining: AtomicInteger,
        failure: AtomicReference<ExceptionResult?>,
        continuation: CancellableContinuation<MutableList<DraftFileRestoreResult>>
    ) {
        // Each callback decrements once. With 3 pending names, the first two calls see 2 and 1 and
        // return, and only the third, reaching 0, continues.
        if (remaining.decrementAndGet() != 0) return
        // Stops when the coroutine was cancelled. The compare-and-set below then lets only one
        // caller pass, so the continuation is never resumed twice.
        if (!continuation.isActive) return
        if (!finished.compareAndSet(false, true)) return
        // A failure stored by any download callback takes precedence over every successful one.
        val e = failure.get()
        if (e != null) {
            ToolsLog.log(ToolsLogLevel.ERROR, "DraftLyricRestoreHandler ; fileType : ${_trace_fileType} ; restore failed ... ; e : ${e.errorCode} ${e.msg} ${e.logId}")
            // The error code is shifted down by 30000 before wrapping (30012 becomes 12), and the
            // effect platform is named as the source.
            continuation.resume(
                mutableListOf(
                    createResult(
                        errorDes = R.string.hfg,
                        result = false,
                        throwable = DraftFileRestoreException(e.errorCode - 30000, e.exception, "EffectPlatform")
                    )
                )
            )
            return
        }
        params.tempDraft.contextRef.stickerModel
            ?.lyricStickerModels
            ?.map { it.textStickerModels }
            ?.flatten()
            ?.forEach { model ->
                val compat = model.compatModel
                // Looks each resource up in resultMap by the second element of urlWithName, or by
                // the raw urs when that returns null. An empty or missing path keeps the original
                // animation.
                val newAtomAnimations =
                    compat.atomAnimations?.map { animation ->
                        val animationUrlWithName =
                            urlWithName(animation.urs)
                        val animationName =
                            animationUrlWithName?.let { it.second } ?: animation.urs
                        val path = animationName?.let { resultMap[it] }
                        if (!path.isNullOrEmpty()) {
                            animation.copy(path = path)
                        } else {
                            animation
                        }
                    }

                val newStickerAnimation =
                    compat.stickerAnimation?.run {
                        val inAnimUrlWithName =
                            urlWithName(inAnim)
                        val inAnimName =
                            inAnimUrlWithName?.let { it.second } ?: inAnim
                        val inAnimPath = inAnimName?.let { resultMap[it] }

                        val outAnimUrlWithName =
                            urlWithName(outAnim)
                        val outAnimName =
                            outAnimUrlWithName?.let {
                                it.second
                            } ?: outAnim
                        val outAnimPath =
                            outAnimName?.let { resultMap[it] }

                        copy(
                            inAnimPath =
                                inAnimPath
                                    ?: this.inAnimPath,
                            outAnimPath =
                                outAnimPath
                                    ?: this.outAnimPath
                        )
                    }

                val newRichContentDependRes =
                    compat.richContentDependRes?.map { res ->
                        val richContentUrlWithName =
                            urlWithName(res.urs)
                        val richContentName =
                            richContentUrlWithName?.let {
                                it.second
                            } ?: res.urs
                        val path =
                            richContentName?.let { resultMap[it] }
                        if (!path.isNullOrEmpty()) {
                            res.copy(path = path)
                        } else {
                            res
                        }
                    }

                // Assigns a new copy rather than mutating the old model. The fallbacks only take
                // effect when the source list or animation was null, since only then are the
                // mapped values null.
                model.compatModel = compat.copy(

                    atomAnimations =
                        newAtomAnimations
                            ?: compat.atomAnimations,
                    stickerAnimation =
                        newStickerAnimation
                            ?: compat.stickerAnimation,
                    richContentDependRes =
                        newRichContentDependRes
                            ?: compat.richContentDependRes
                )
            }
        // After paths are written back, resumes with the same single result that restoreInternal
        // builds when nothing is pending.
        continuation.resume(
            mutableListOf(
                createResult(
                    errorDes = null,
                    result = false,
                    throwable = DraftFileRestoreException(0, null, "Unknown")
                )
            )
        )
    }

    /**
     * Suspends until onDownloadFinish or the empty case resumes it, using the pendingUrls filled
     * by an earlier isResourceReady call.
     */
    override suspend fun restoreInternal(): MutableList<DraftFileRestoreResult> = suspendCancellableCoroutine { continuation ->
        ToolsLog.info("DraftLyricRestoreHandler ; fileType : ${_trace_fileType} ; restore start ...")
        (params.contextRef.get() as? HostActivity)?.let { activity ->
            LifecycleUtils.post(activity, ActivityAction.MAIN) {
            }
        }

        // With nothing pending, no callback would ever arrive, so this resumes at once.
        if (pendingUrls.isEmpty()) {
            continuation.resume(
                mutableListOf(
                    createResult(
                        errorDes = null,
                        result = false,
                        throwable = DraftFileRestoreException(0, null, "Unknown")
                    )
                )
            )
            return@suspendCancellableCoroutine
        }

        // Counts names, not URLs: a name with two URLs gets one downloadEffects call and therefore
        // one expected finish.
        val total = pendingUrls.size
        // Every listener of this restore shares the countdown, the stored failure, the resume
        // guard and the map of downloaded paths.
        val remaining = AtomicInteger(total)
        var failure = AtomicReference<com.ss.android.ugc.effectmanager.common.task.ExceptionResult?>(null)
        val finished = AtomicBoolean(false)
        val resultMap = ConcurrentHashMap<String, String>()

        // Each request carries its resource name under the panel key.
        pendingUrls.forEach { (name, urls) ->
            deferred.downloadEffects(
                urls.distinct(),
                mapOf("panel" to name),
                LyricEffectDownloadListener(this@DraftLyricRestoreHandler, resultMap, finished, remaining, failure, continuation)
            )
        }
        // On cancellation the pending names are dropped, and any later onDownloadFinish stops at
        // its isActive check.
        continuation.invokeOnCancellation { pendingUrls.clear() }
    }


}
