/*
 * Fills the thumbnail cache from files already held by the bitmap file cache. Each model's path
 * becomes a fileId, the fileId a lookup key, and any file found is decoded at the shared thumbnail
 * size in RGB_565. Results are cached under timestamp 0 and that fileId. Models with no stored
 * file or a failed decode are appended to the caller's missing list. Once the coroutine stops
 * being active the loop returns early, so later models end up neither cached nor listed as
 * missing.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import java.util.concurrent.ConcurrentHashMap

// Decodes cached thumbnail files; models without a usable file go to missing.
suspend fun CoroutineScope2.getThumbnailFromLocalFile(models: List<MediaModel>, cache: ConcurrentHashMap<FrameCacheKey, Bitmap>, missing: MutableList<MediaModel>) {
    TraceSection.begin("EPTrackFramePreLoader@5498.getThumbnailFromLocalFile\$2")
    
    for (model in models) {
        // Checked before each model so a cancelled scope stops before more decoding; the trace
        // section is closed on this exit too.
        if (!CoroutineContextHolder.isActive(coroutineContext)) {
            TraceSection.end("EPTrackFramePreLoader@5498.getThumbnailFromLocalFile\$2")
            return
        }
        
        val path = model.filePath
        val fileId = FileContentReader.readContentCached(path)
        val key = FileContentReader.readContent(0, fileId)
        val file = BitmapCacheAccess.getFile(key)
        
        // A null file means nothing is stored for this fileId, so the model is handed on through
        // missing without a decode.
        if (file == null) {
            missing.add(model)
            continue
        }
        
        val currentTimeMillis = System.currentTimeMillis()
        val context = ContextHolder.get()
        val absolutePath = file.absolutePath
        val renderConfig = GuideRenderConfig()
        val thumbnailSize = FrameCacheHelper.thumbnailSize
        renderConfig.width = thumbnailSize.width
        renderConfig.height = thumbnailSize.height
        renderConfig.config = Bitmap.Config.RGB_565
        val renderParams = GuideRenderParams(renderConfig)
        val bitmap = MagicGuideLoader.load(context, absolutePath, renderParams)
        val endTime = System.currentTimeMillis()
        Logger6.log(EditorLogTag.tag, "EPTrackFramePreLoader", StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("getThumbnailFromLocalFile: ").append(path).append(" cost time:").append(endTime - currentTimeMillis)))
        
        if (bitmap != null) {
            // The key ignores path, so any other model that resolves to the same fileId reuses
            // this entry.
            cache[FrameCacheKey(path, 0, fileId)] = bitmap
        } else {
            missing.add(model)
        }
    }
    
    TraceSection.end("EPTrackFramePreLoader@5498.getThumbnailFromLocalFile\$2")
}
