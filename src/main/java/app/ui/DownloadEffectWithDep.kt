/*
 * Resolves a lyric style for an effect by downloading its dependent resources in parallel, reusing
 * a cached style while every unzipped path still exists. Dependencies and an optional recommended
 * size come from a JSON response. Each download is timed and reported, and successful effects that
 * the api reports as ready are collected. Only when every listed dependency has a ready result is
 * a style built, cached under the effect id and returned. Otherwise the first failure, or a
 * fallback exception, is returned.
 */
package app.ui

import com.ss.android.ugc.gamora.editor.lyric.model.LyricDependResourceResponse
import com.ss.android.ugc.gamora.editor.lyric.model.LyricEffectDependResource
import com.ss.android.ugc.gamora.editor.lyric.service.LyricStickerEffectDownloadServiceImpl
import java.io.File
import kotlin.time.TimeSource
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

suspend fun LyricStickerEffectDownloadServiceImpl.downloadEffectWithDep(
    effectId: String,
    depResponseJson: String?,
    progressListener: ProgressListener?,
    musicName: String
): Result<LyricStyle?> = coroutineScope {
    // The cache hit is used only if every dependency has a non-empty unzip path that exists;
    // otherwise the stale entry is evicted and all dependencies are fetched again.
    val cached = styleCache[effectId]
    if (cached != null) {
        val allExist = cached.depResources.all { item ->
            item.effect.unzipPath.isNotEmpty() && try {
                File(item.effect.unzipPath).exists()
            } catch (e: Exception) {
                false
            }
        }
        if (allExist) {
            return@coroutineScope Result.success(cached)
        } else {
            styleCache.remove(effectId)
        }
    }
    // Absent or malformed JSON gives null and an empty dependency list; with no dependencies the
    // all-check passes and a style with no resources is built and cached.
    val depResponse: LyricDependResourceResponse? = depResponseJson?.let {
        try {
            ServiceLocator.instance().getGson().fromJson(it, LyricDependResourceResponse::class.java)
        } catch (e: Exception) {
            null
        }
    }
    val dependList: List<LyricEffectDependResource> = depResponse?.dependResourceList.orEmpty()
    // The recommended size is used only when exactly two values are given, e.g. [720, 1280]
    // becomes Size(720, 1280); any other length gives null.
    val recommendSize = depResponse?.recommendSize?.takeIf { it.size == 2 }?.let {
        android.util.Size(it[0], it[1])
    }
    val allSuccessDepRes = mutableSetOf<ResDownloadedInfo>()
    val downloadResults = dependList.map { depRes ->
        async {
            val startMark = TimeSource.Monotonic.markNow()
            val (result, duration) = TimedValue3(downloadDepRes(depRes), startMark.elapsedNow())
            // 上报埋点
            val costMs = duration.inWholeMilliseconds
            if (result.isSuccess) {
                LyricEffectReporter.report(
                    eventType = DepResEventType.EVENT_TOOLS_LYRIC_MOTION_GEN_DEP_RES_DOWNLOAD,
                    isSuccess = true,
                    costMs = costMs,
                    isCache = result.getOrThrow().fromCache,
                    errorCode = 0,
                    errorMsg = ""
                )
            } else {
                // A failed Result always holds an exception, so this assertion cannot throw.
                val (code, msg) = LyricEffectReporter.toErrorInfo(result.exceptionOrNull()!!)
                LyricEffectReporter.report(
                    eventType = DepResEventType.EVENT_TOOLS_LYRIC_MOTION_GEN_DEP_RES_DOWNLOAD,
                    isSuccess = false,
                    costMs = costMs,
                    isCache = false,
                    errorCode = code,
                    errorMsg = msg
                )
            }
            result
        }
    }.awaitAll()

    downloadResults.forEach { result ->
        result.fold(
            onSuccess = {
                val effect = it.effect
                val ready = effect?.let {
                    try {
                        // A successful download whose effect is null, not ready, or whose check
                        // throws is dropped here, so that dependency later counts as missing.
                        api.value.isEffectReady(effect)
                    } catch (e: Exception) {
                        false
                    }
                } ?: false
                if (ready) {
                    allSuccessDepRes.add(it)
                }
            },
            onFailure = {
                ToolsLog.warn(TAG, "fillDownloadCompleteDepRes failed e:$it")
            }
        )
    }

    // 检查是否所有依赖都成功下载
    val hasAllDeps = dependList.all { depRes ->
        allSuccessDepRes.any { it.effect.resourceId == depRes.resourceId }
    }
    if (hasAllDeps) {
        progressListener?.onOverallProgress(1f, DownloadStage.DOWNLOAD_RES)
        val result = LyricStyle(effectId, musicName, allSuccessDepRes.toList(), recommendSize).apply {
            styleCache[effectId] = this
        }
        Result.success(result)
    } else {
        // If every download succeeded but some effect was not ready, no failure exists and the
        // fallback error with code -999 is returned.
        Result.failure(downloadResults.firstOrNull {
            it.isFailure
        }?.exceptionOrNull()
            ?: LyricException("unknown_error", -999)
        )
    }
}
