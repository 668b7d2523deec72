/*
 * Shows a load-more indicator row that carries no item data. The indicator becomes visible each
 * time the holder attaches to the window and is hidden when it detaches, so it appears only while
 * attached.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.tiktok.lite.R

class CoHostHistoryLoadMoreViewHolder(view: View) : BaseViewHolder<LoadMoreItem>(view) {

    private val loadMoreView by lazy { view.findViewById<View>(R.id.load_more_view) }

    override fun getName(): String = "CoHostHistoryLoadMoreViewHolder"

    override fun bind(payloads: MutableList<Any>?, position: Int, item: LoadMoreItem?) {}

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        loadMoreView?.visible()
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        loadMoreView?.gone()
    }
}
