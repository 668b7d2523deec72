package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.vesdk.VEUtils
import kotlinx.coroutines.coroutineScope

object NleAudioUtils {
    fun isFullLengthSegment(segment: NLESegmentVideo): Boolean {
        // A segment with no resource node counts as not full length.
        val resNode = segment.LIZIZ() ?: return false
        // 素材时长为0，或片段时长等于裁剪区间长度
        return resNode.getDuration() == 0L || segment.getDuration() == segment.LJIIZILJ() - segment.LJIJ()
    }

    suspend fun extractNewAudio(nleModel: NLEModel, model: VideoPublishEditModel): String {
        return coroutineScope { runNewAudioExtraction(nleModel, model) }
    }

    fun cutAudioSegment(inTimeMs: Long, outTimeMs: Long, sourcePath: String, fileNamePrefix: String): String {
        // Negative or empty ranges return the source path unchanged instead of cutting.
        if (inTimeMs < 0 || outTimeMs < 0 || inTimeMs >= outTimeMs) return sourcePath
        // Times are truncated by integer division by 1000, so prefix a with 1500 and 4999 gives
        // a_1-4.wav; ranges that truncate alike share one cached file.
        val cacheFileName =
            StringBuilder().append(fileNamePrefix).append('_').append(inTimeMs / 1000)
                .append('-').append(outTimeMs / 1000)
                .append(".wav").toString()
        val fileService = ServiceLocator.get().infrastructureService().pathService
        // 如果已经有缓存切片则直接返回
        val cachedFile = fileService.getCacheFile(
            CacheDirectoryType.AUDIO_COPYRIGHT_DETECT,
            cacheFileName,
            false
        )
        if (cachedFile.exists()) {
            return cachedFile.path
        }
        val cacheCutPath =
            ServiceLocator.get().infrastructureService().pathService.getCacheFile(
                CacheDirectoryType.AUDIO_COPYRIGHT_DETECT,
                cacheFileName,
                true
            ).path
        // 从sourcePath中切片
        val ret = VEUtils.detachAudioFromVideos(
            cacheCutPath,
            arrayOf(sourcePath),
            longArrayOf(inTimeMs / 1000),
            longArrayOf(outTimeMs / 1000),
            -1,
            -1,
            floatArrayOf(1.0f),
            1,
            131072,
            8000,
            VEUtils.CompatibleMode.Skip_invalid
        )
        // A nonzero result from detachAudioFromVideos yields an empty string.
        return if (ret != 0) {
            ""
        } else {
            cacheCutPath
        }
    }
}
