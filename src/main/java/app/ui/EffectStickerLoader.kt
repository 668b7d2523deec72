/*
 * Resolves a local path for an effect-based sticker resource, writes it into data.localPath and
 * reports the outcome as a TaskRunResult. Depending on the StoryEffectDownloadChk level,
 * download() first checks for an existing file and then a keva-backed cache. After that it fetches
 * the effect through EffectApiRepository, turning the listener callback into a suspension with
 * suspendCoroutine. A successful fetch stores the path and a timestamp under the effect id, which
 * getCachedPath later checks against a TTL. A failed fetch checks the same entries against a
 * separate fallback TTL.
 */
package app.ui

import android.content.Context
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.social.sticker.model.base.SocialStickerResourceMetaData
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * effect 资源下载 Loader。
 *
 * 缓存策略：
 * - 本地路径命中：data.localPath 非空且文件存在，直接返回。
 * - 短期缓存命中：keva 中记录的路径仍在有效期内，直接复用。
 * - 远端拉取：调用 effect api 下载，成功后写入短期缓存；失败时再用短期缓存兜底。
 */
class EffectStickerLoader(
    private val context: Context,
) : StickerResourceDownloader {

    private val effectApi: LazyValue2<EffectApiRepository> = LazyFactory2.createMultiLock {
        EffectApiRepository(StoryServices.getLiveStreamService().getApiService())
    }

    /**
     * Holds two entries per effect id: the path under the id itself and the store time in
     * milliseconds under id + "_cache_at_ms".
     */
    private val keva = Keva.getRepo("story_effect")

    /**
     * 从 keva 读取 effect 短期缓存路径，超过 ttl 或文件不存在时返回 null。
     */
    fun getCachedPath(ttl: Long, key: String?): String? {
        // A missing or empty key, an empty or missing file, or a missing or non-positive timestamp
        // all give null.
        if (key.isNullOrEmpty()) return null
        val cachedPath = keva.getString(key, null)
            ?.takeIf { it.isNotEmpty() && FileUtils.exists(it) }
            ?: return null
        val cacheAt = keva.getLong("${key}_cache_at_ms", 0L)
        if (cacheAt <= 0L) return null
        // Example: stored at 10,000 ms, now 15,000 ms and ttl 6,000 gives elapsed 5,000, which is
        // in 0..6000, so the path is returned. A negative elapsed also gives null.
        val elapsed = System.currentTimeMillis() - cacheAt
        return if (elapsed in 0..ttl) cachedPath else null
    }

    override suspend fun download(
        data: SocialStickerResourceMetaData,
        saveDir: String?,
    ): TaskRunResult {
        val effectId = data.effectId
        if (effectId.isNullOrEmpty()) {
            // Code 9 means there is no effect id, so neither the cache nor the fetch can be keyed.
            return TaskRunResult(
                url = ResourceUrl(""),
                state = TaskState.FAILED,
                code = 9,
            )
        }

        // Level 1 allows reuse of an existing local file, and level 2 or higher also allows the
        // keva cache with the regular TTL. Below 1, the remote fetch always runs.
        if ((StoryEffectDownloadChk.SETTING.value as Number).toInt() >= 1) {
            // 若本地资源已存在，复用下载资源
            if (!data.localPath.isNullOrEmpty() && FileUtils.exists(data.localPath)) {
                return TaskRunResult(
                    url = ResourceUrl(""),
                    state = TaskState.SUCCESS,
                    skipped = true,
                )
            }
            // 其次在repo里复用唯一id和结果路径
            if ((StoryEffectDownloadChk.SETTING.value as Number).toInt() >= 2) {
                val fallbackPath = getCachedPath(
                    (StoryEffectDownloadChkCacheTtl.SETTING.value as Number).toLong(),
                    effectId,
                )
                if (!fallbackPath.isNullOrEmpty()) {
                    data.localPath = fallbackPath
                    // cacheHitType 1 marks a regular cache hit; 2 below marks the fallback after a
                    // failed fetch.
                    return TaskRunResult(
                        url = ResourceUrl(""),
                        state = TaskState.SUCCESS,
                        cacheHitType = 1,
                    )
                }
            }

        }

        // 尝试远端请求
        var errWrapper: ExceptionResult? = null
        // onError keeps the ExceptionResult for the error message and resumes with null. The code
        // below treats that the same as onSuccess with a null effect.
        val resolvedEffect = suspendCoroutine<Effect?> { cont ->
            effectApi.value.fetchEffectByKey(
                effectId,
                null,
                object : EffectManagerListener {
                    override fun onError(exceptionResult: ExceptionResult?) {
                        errWrapper = exceptionResult
                        cont.resume(null)
                    }

                    override fun onSuccess(effect: Effect?) {
                        cont.resume(effect)
                    }
                },
            )
        }
        // 下载位置处理成功
        if (resolvedEffect != null) {
            data.localPath = if (!data.effectSubPath.isNullOrEmpty()) {
                PathUtils.ensureDirectory(resolvedEffect.unzipPath) + data.effectSubPath
            } else {
                resolvedEffect.unzipPath
            }
            // Both entries are written so later calls, including the fallback lookup, can reuse
            // this path.
            keva.storeString(effectId, data.localPath)
            keva.storeLong("${effectId}_cache_at_ms", System.currentTimeMillis())
            return TaskRunResult(
                url = ResourceUrl(""),
                state = TaskState.SUCCESS,
            )
        }
        // 下载失败时，用短期缓存救场（拿到上次成功的本地路径）
        val fallbackPath = getCachedPath(
            ((StoryEffectDownloadChkCacheTtlFallback.SETTING.value as Number).toLong()),
            data.effectId,
        )
        // This fallback runs at every StoryEffectDownloadChk level, using its own TTL setting.
        if (!fallbackPath.isNullOrEmpty()) {
            data.localPath = fallbackPath
            return TaskRunResult(
                url = ResourceUrl(""),
                state = TaskState.SUCCESS,
                cacheHitType = 2,
            )
        }
        // The message is the errorCode as text, or "null" when no ExceptionResult was received.
        val errorCode = errWrapper?.errorCode
        return TaskRunResult(
            url = ResourceUrl(""),
            state = TaskState.FAILED,
            code = 10,
            error = Throwable("$errorCode"),
        )
    }
}
