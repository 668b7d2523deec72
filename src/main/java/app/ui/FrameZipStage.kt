/*
 * Packs a task's compressed frame files into one zip and reports it as a ZipBundle. The frame
 * paths are hashed into a cross-run cache key, so a zip from an earlier run is reused while its
 * file exists. Otherwise a new zip is written where the request's provider points. Results go into
 * the per-run cache, and new zips also into the cross-run cache.
 */
package app.ui

import com.ss.android.ugc.aweme.music.understanding.ContentPipelineContext
import com.ss.android.ugc.aweme.music.understanding.ContentPipelineTags
import com.ss.android.ugc.aweme.music.understanding.ContentUnderstandingResult

class FrameZipStage : BaseTask5() {

    override fun zipFrames(container: TaskContext3, callback: PipelineCallback2) {
        // Both items must be in container.items, or the cast throws instead of reaching the
        // callback.
        val ctx = container.items.firstOrNull { it is ContentPipelineContext } as ContentPipelineContext
        val compressed = container.items.firstOrNull { it is ContentUnderstandingResult.CompressedFrames } as ContentUnderstandingResult.CompressedFrames

        val frames = compressed.filePaths
        // Error codes are 1 for no frames, 3 for no target path, and 2 when zipping yields no
        // path.
        if (frames.isEmpty()) {
            callback.onFail(1, IllegalStateException("filePaths is empty"))
            return
        }

        // 跨运行缓存 key 由帧文件路径以 "|" 拼接后生成
        val cacheKeyHex = KeyHasher.hashToHex(frames.joinToString("|"))

        val cachedCrossRun = ctx.cacheAccessor.getCrossRun(
            pipelineTag = ctx.pipelineTag,
            nodeTag = ContentPipelineTags.NODE_ZIP,
            key = cacheKeyHex
        )
        val cachedBundle = cachedCrossRun as? ContentUnderstandingResult.ZipBundle
        if (cachedBundle != null && cachedBundle.zipFilePath.isNotEmpty() && LocalFile(cachedBundle.zipFilePath).exists()) {
            // Keeps the cached path but attaches this run's request. The true passed to onSuccess
            // marks the result as reused.
            val finalBundle = cachedBundle.copy(
                zipFilePath = cachedBundle.zipFilePath,
                request = ctx.request
            )
            ctx.cacheAccessor.put(ctx.pipelineTag, ContentPipelineTags.NODE_ZIP, finalBundle)
            callback.onSuccess(finalBundle, true)
            return
        }

        val zipPath = ctx.request.zipFilePathProvider?.invoke().orEmpty()
        if (zipPath.isEmpty()) {
            callback.onFail(3, IllegalStateException("zipFilePath is empty"))
            return
        }

        val zipFile = LocalFile(zipPath)
        zipFile.parentFile?.mkdirs()

        val resultZipFilePath = zipFile.parentFile?.absolutePath?.let { parent ->
            ZipUtils.extract(
                outPath = parent,
                zipFileName = zipFile.name,
                frames = frames
            )
        }

        if (resultZipFilePath.isNullOrEmpty()) {
            callback.onFail(2, IllegalStateException("zip failed"))
            return
        }

        val resultBundle = ContentUnderstandingResult.ZipBundle(
            zipFilePath = resultZipFilePath,
            fileType = "zip",
            request = ctx.request
        )

        // Both caches are written under the same key, so a later run with the same frame paths in
        // the same order takes the reuse path.
        ctx.cacheAccessor.put(ctx.pipelineTag, ContentPipelineTags.NODE_ZIP, resultBundle)
        ctx.cacheAccessor.putCrossRun(
            pipelineTag = ctx.pipelineTag,
            nodeTag = ContentPipelineTags.NODE_ZIP,
            key = cacheKeyHex,
            result = resultBundle
        )
        callback.onSuccess(resultBundle, false)
    }
}
