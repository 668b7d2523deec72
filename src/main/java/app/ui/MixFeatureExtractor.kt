/*
 * Produces a FeatureResult2 for an edit model along one of two blocking paths. When mixed editing
 * is allowed, it returns the cached ExtractionTrace pair if set, otherwise blocks on
 * UploadResultMatcher sized by the import count. Otherwise it builds a media list and blocks on
 * TrimCoroutine. Interruption on either path yields zipUrl "empty" plus the joined import paths.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlinx.coroutines.runBlocking

/**
 * 特征提取器
 * 负责从视频发布编辑模型中提取混合编辑特征
 */
object MixFeatureExtractor {

    /**
     * 提取特征
     * @param edit 视频编辑模型
     * @param hpiDirType 目录类型
     * @return FeatureResult2或null
     */
    fun extractFeatures(edit: VideoPublishEditModel?, hpiDirType: String?): FeatureResult2? {
        // A null model or a disabled master switch returns null before any work.
        if (edit == null || !MixEditingSwitch.isSwitchEnabled()) {
            return null
        }

        // 检查是否允许混合编辑
        if (MixEditingSwitch.isMixEditingAllowed(edit, false)) {
            // 从importInfoList提取路径
            val originPath = edit.importInfoList?.map { it.realImportPath.orEmpty() }
            val uploadIndex = edit.creationId
            val maxThreads = edit.importInfoList?.size ?: 0
            return try {
                // 检查ExtractionTrace缓存
                val cache = ExtractionTrace.cachedResult
                if (cache != null) {
                    val hpi = FeatureResult2()
                    hpi.zipUrl = cache.first
                    hpi.defaultRecConfig = cache.second
                    return hpi
                }
                // 阻塞等待提取结果
                runBlocking {
                    UploadResultMatcher(maxThreads, uploadIndex, originPath)
                }
            } catch (e: InterruptedException) {
                // Interruption of the blocked thread falls back to a placeholder result instead of
                // propagating.
                val hpi = FeatureResult2()
                hpi.zipUrl = "empty"
                hpi.defaultRecConfig = FeatureResult2.joinPaths(originPath)
                return hpi
            }
        }

        val originPath = edit.importInfoList?.map { it.realImportPath.orEmpty() }
        // 构建媒体列表
        val mediaList = PublishMediaListBuilder.buildMediaItems(edit, hpiDirType == "list")
        // If the media list builder returns null, the whole call returns null.
        return mediaList?.let {
            try {
                runBlocking {
                    TrimCoroutine(edit, edit, it, hpiDirType, originPath)
                }
            } catch (e: InterruptedException) {
                val hpi = FeatureResult2()
                hpi.zipUrl = "empty"
                hpi.defaultRecConfig = FeatureResult2.joinPaths(originPath)
                return hpi
            }
        }
    }
}
