/*
 * Receives a pair of long-text components and description render data. If the description view
 * still shows the same aweme id, it stores both on the view, shows the original text and lets the
 * frame size itself again.
 */
package app.ui

import android.view.ViewGroup
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams

class RefreshOriginalLayoutConsumer<T>(val videoDescView: NewVideoDescDelegate, val aweme: Aweme) : ValueConsumer<T> {
    override fun accept(result: T) {
        TraceLogger.begin("NewVideoDescDelegate@fb8f.refreshOriginalLayout$2")
        // Any result that is not a Pair fails this cast with a ClassCastException.
        val pair = result as Pair<*, *>
        // Only apply the result if the item has not changed in the meantime.
        if (aweme.getAid() == (videoDescView.viewModel.getItem() as VideoItemParams?)?.aweme?.getAid()) {
            videoDescView.descStateHolder.externalElementData = pair.first as LongTextComponents?
            videoDescView.descTextInfo = pair.second as DescRenderData?
            videoDescView.showOriginalText()
            // Wrap-content height lets the frame resize to the newly shown text.
            videoDescView.descFrame.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        TraceLogger.end("NewVideoDescDelegate@fb8f.refreshOriginalLayout$2")
    }
}
