/*
 * Prepares a media list for the mixed video and image controller behind a loading indicator. It
 * shows loading on the main dispatcher, aligns image sizes and then video sizes on the background
 * dispatcher, and finally hides loading and calls onComplete on main. Each step goes through
 * CoroutineLauncher4.runOn in that order, and a trace section with one label brackets the whole
 * sequence.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.videoimagemixed.VideoImageMixedController

suspend fun prepareWithLoadingSuspend(
    hasImages: Boolean,
    controller: VideoImageMixedController,
    mediaList: List<TikTokMediaModel>,
    hasVideos: Boolean,
    onComplete: () -> Unit
) {
    TraceSection.begin("VideoImageMixedController@1fe.prepareWithLoading\$1")
    CoroutineLauncher4.runOn(Dispatchers4.main) {
        controller.showLoading()
    }
    // The image pass runs over every model in mediaList, not only images; hasImages only decides
    // whether the pass happens.
    if (hasImages) {
        CoroutineLauncher4.runOn(CoroutineDispatchers.background) {
            for (model in mediaList) {
                MediaProcessUtils.alignSizeIfNeed(model, null)
            }
        }
    }
    // This pass runs after the image pass, so with both flags set each model goes through both
    // alignment calls.
    if (hasVideos) {
        CoroutineLauncher4.runOn(CoroutineDispatchers.background) {
            for (model in mediaList) {
                MediaProcessUtils.alignVideoSizeIfNeed(model)
            }
        }
    }
    // onComplete runs in the same main-dispatcher block, right after loading is hidden.
    CoroutineLauncher4.runOn(Dispatchers4.main) {
        controller.hideLoading()
        onComplete()
    }
    TraceSection.end("VideoImageMixedController@1fe.prepareWithLoading\$1")
}
