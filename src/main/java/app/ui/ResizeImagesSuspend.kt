/*
 * Walks a list of media models and downscales each still image whose width or height exceeds the
 * import limits. Every visited model is collected into destList, which is then passed to callback.
 * Loading is shown before the walk and hidden after it on IoDispatcher.shared. The walk holds
 * sourceList's monitor and iterates a copy, stopping early once scopeValid is inactive. Limits
 * come from AVSettingsWrapper.getImportVideoSize(), falling back separately for each dimension to
 * settings values.
 */
package app.ui

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.property.AVSettingsWrapper
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.videoimagemixed.VideoImageMixedController

suspend fun resizeImagesSuspend(
    scopeValid: TaskScope,
    sourceList: ArrayList<TikTokMediaModel>,
    controller: VideoImageMixedController,
    destList: MutableList<TikTokMediaModel>,
    callback: (ArrayList<TikTokMediaModel>) -> Unit
) {
    TraceSection.begin("VideoImageMixedController@1fe.resizeImages\$1")
    CoroutineLauncher4.runOn(IoDispatcher.shared) {
        controller.showLoading()
    }
    synchronized(sourceList) {
        for ((index, photoMediaModel) in ArrayList(sourceList).withIndex()) {
            val model: MediaModel = photoMediaModel
            // On cancellation the loop stops, but callback still runs with only the models added
            // so far.
            if (!CoroutineScopeFactory2.isActive(scopeValid)) {
                break
            }
            val mediaModel = sourceList.getOrNull(index) ?: break

            // Videos, and live photos when the flag is on, are never resized but are still added
            // to destList.
            val shouldResize = if (model.isVideo()) {
                false
            } else if (LivePhotoEnabledSwitch.isLivePhotoEnabledFlag && model.isLivePhoto()) {
                false
            } else {
                val sizeArray = AVSettingsWrapper.getImportVideoSize()
                // Index 0 is the width limit and index 1 the height; a one-element array still
                // takes height from settings, which defaults to 1920.
                val maxWidth = if (sizeArray != null && sizeArray.size > 0) {
                    sizeArray[0]
                } else {
                    SettingsManager2.getPrimaryProvider().getIntValue(31744, 1080, "creative_tool_max_img_width", true)
                }
                val maxHeight = if (sizeArray != null && 1 < sizeArray.size) {
                    sizeArray[1]
                } else {
                    SettingsManager2.getPrimaryProvider().getIntValue(31744, 1920, "creative_tool_max_img_height", true)
                }
                model.width > maxWidth || model.height > maxHeight
            }

            if (shouldResize) {
                // The limits are read again here, with the same fallbacks as the check above.
                val sizeArray = AVSettingsWrapper.getImportVideoSize()
                var maxWidth = if (sizeArray != null && sizeArray.size > 0) {
                    sizeArray[0]
                } else {
                    SettingsManager2.getPrimaryProvider().getIntValue(31744, 1080, "creative_tool_max_img_width", true)
                }
                var maxHeight = if (sizeArray != null && 1 < sizeArray.size) {
                    sizeArray[1]
                } else {
                    SettingsManager2.getPrimaryProvider().getIntValue(31744, 1920, "creative_tool_max_img_height", true)
                }

                // Clamp extreme aspect ratios to 2.4
                if (model.height > model.width * 2.4) {
                    // Example: a 1000x3000 image exceeds 1000*2.4=2400, so maxHeight becomes 2400
                    // while maxWidth keeps its configured value.
                    maxHeight = (model.width * 2.4).toInt()
                } else if (model.width > model.height * 2.4) {
                    maxWidth = (model.height * 2.4).toInt()
                }
                val newSize = Pair(maxWidth, maxHeight)

                // Resizes the model taken from sourceList at this index, which is the same one
                // added to destList below.
                VideoImageMixedController.resizeImage(controller, mediaModel, newSize.first, newSize.second)
            }
            destList.add(mediaModel)
        }
    }
    CoroutineLauncher4.runOn(IoDispatcher.shared) {
        controller.hideLoading()
        // destList must be an ArrayList at runtime for this cast to succeed.
        callback(destList as ArrayList<TikTokMediaModel>)
    }
    TraceSection.end("VideoImageMixedController@1fe.resizeImages\$1")
}
