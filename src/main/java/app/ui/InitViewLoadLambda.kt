/*
 * Loads the AI create guide animation into the select-material scene. It fetches the cached or
 * downloaded guide JSON, builds an animation from it on Main and sets it on the scene's Lottie
 * view, using a bundled asset when the fetch fails. Either way, the resulting composition is
 * stored as the scene's default-play callback.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.album.EPAICreateSelectMaterialScene
import java.io.ByteArrayInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspend part of the scene's initView: loads the guide animation into the scene
 */
suspend fun initViewLoad(url: String, scene: EPAICreateSelectMaterialScene, onError: ResultCallback61<Throwable>) {
    TraceLogger.begin("EPAICreateSelectMaterialScene@65c4.initView\$3")
    val result = AiResourceCache.fetchLottieGuide(url)
    result
        .onSuccess { file ->
            val bytes = file.inputStream().use { it.readBytes() }
            withContext(Dispatchers.Main) {
                val animationFile = CreationUtils.getCreationAnimationFile(
                    ByteArrayInputStream(bytes),
                    "EPAICreateSelectMaterialScene"
                )
                    .transformSelf {
                        // Records the remote url as the animation's path and sets onError as its
                        // error callback.
                        transform {
                            absPath = url
                        }
                        errorCallback = onError
                    }
                val composition = scene.mLottieAnimView.setAnimation2(animationFile)
                scene.mPlayDefaultCallback = AdvancedLottieDrawable6(
                    result = composition
                )
            }
        }
        .onFailure {
            withContext(Dispatchers.Main) {
                // The fallback uses the bundled guide asset, without the url path or the error
                // callback.
                val defaultAnimation = CreationUtils.getCreationAnimationFile(
                    ByteArrayInputStream(ServiceLocator31.loadBytesFromAssets(LottieConstants.AI_CREATE_GUIDE)),
                    "EPAICreateSelectMaterialScene"
                )
                val composition = scene.mLottieAnimView.setAnimation2(defaultAnimation)
                scene.mPlayDefaultCallback = AdvancedLottieDrawable6(
                    result = composition
                )
            }
        }
    TraceLogger.end("EPAICreateSelectMaterialScene@65c4.initView\$3")
}
