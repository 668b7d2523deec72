package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.gamora.mixediting.IMixEditingFeatureExtractionService

/**
 * Returns the feature extraction service's result for reusing uploaded AI music.
 */
suspend fun reuseAIMusicUploadedResult(
    sceneType: Int,
    musicId: String,
    musicIndex: List<String>
): FeatureResult2 {
    return pluggableSpi(IMixEditingFeatureExtractionService::class.java)?.let { service ->
        service.reuseAiMusicUploadedResult(sceneType, musicId, musicIndex)
    } ?: run {
        FeatureResult2().apply {
            zipUrl = "empty"
            defaultRecConfig = FeatureResult2.buildRecConfig(musicIndex)
        }
    }
}
