/*
 * Rewrites the anchor view's two text lines whenever the anchor state changes. The first line
 * comes from the state itself, or from the extra model's post title when the state is empty. The
 * second line is always the extra model's subtitle. The animate flag is passed through unchanged,
 * and null or unlisted states leave the view as it is.
 */
package app.ui

import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.paid.content.consumption.PaidContentCustomAnchorViewModel

/**
 * 根据锚点状态刷新锚点文案
 */

class AnchorStateObserver(
    private val anchorView: AnchorView?,
    private val viewModel: PaidContentCustomAnchorViewModel,
    private val animate: Boolean
) : Observer<AnchorState> {

    override fun onChanged(state: AnchorState?) {
        // The empty state is matched by equality, while the other two states are matched by type.
        if (state == EmptyAnchorState) {
            anchorView?.let {
                val extra = viewModel.extraModel
                val postTitle = extra?.postTitle
                val episodeTitle = extra?.subtitle
                // Either argument may be null when extraModel or its fields are null; updateText
                // receives those nulls as they are.
                anchorView.updateText(postTitle, episodeTitle, animate)
            }
        } else if (state is FromServerAnchorState) {
            anchorView?.let {
                val title = state.title
                val episodeTitle = viewModel.extraModel?.subtitle
                anchorView.updateText(title, episodeTitle, animate)
            }
        } else if (state is CachedMapState) {
            anchorView?.let {
                val price = state.price
                val episodeTitle = viewModel.extraModel?.subtitle
                // The cached price takes the title's place in the first line.
                anchorView.updateText(price, episodeTitle, animate)
            }
        }
    }
}
