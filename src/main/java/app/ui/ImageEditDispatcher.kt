/*
 * Starts an image request for an edit model that carries its cover frame. It does nothing unless
 * the item is a VideoPublishEditModel. It looks up the cover path and time, builds the request
 * options with the draft session and a listener holding the cover info, sets the completion
 * callback and hands the params to ImageRequestExecutor.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AwS577S0100000_15

object ImageEditDispatcher {

    @JvmStatic
    fun dispatchEditModel(data: BindableItem, shareModel: DraftSession) {
        val thiz = data as? VideoPublishEditModel ?: return
        // the second parameter keeps its default value
        val (thumbnailPath, thumbnailTime) = getCoverPathAndTime(thiz, coverPath = null, allowFallback = true)
            ?: Pair("", 0)
        val coverInfo = CoverFrameInfo(thumbnailPath, thumbnailTime, true)
        val options = ImageRequestOptions(thiz)
        options.params.apply {
            draftSession = shareModel
            coverImagePath = thumbnailPath
            coverImageMillis = thumbnailTime
            checkThumb = true
            isEnabled = true
            listener = DefaultImageRequestListener(coverInfo)
        }
        options.params.onComplete = AwS577S0100000_15(thiz, 711)
        ImageRequestExecutor.execute(options.params)
    }
}
