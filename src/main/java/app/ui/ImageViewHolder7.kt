/*
 * A RecyclerView holder that shows one gift icon at a fixed 36dp size. It loads the icon either
 * immediately or through the adapter's bounded queue of pending loads. The view's tag remembers
 * which model was last bound, so a queued load that runs after the holder has been rebound is
 * skipped.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.base.model.ImageModel
import com.ss.android.ugc.tiktok.lite.R

class ImageViewHolder7(
    val adapter: AvatarListView,
    view: View
) : RecyclerView.ViewHolder(view) {

    val giftIconView: GiftIconView = view.findViewById(R.id.ktl)

    val iconSizePx = DisplayUtils2.dpToPx(36f).toInt()

    fun bindImage(model: ImageModel?, waitLayout: Boolean) {
        giftIconView.tag = -1
        giftIconView.setImageDrawable(null)
        giftIconView.tag = model?.hashCode()
        if (waitLayout) {
            val pendingLoad = { loadImage(model) }
            // Keep the queue bounded: drop the oldest pending load when full
            if (adapter.pendingLoads.size >= adapter.maxPendingLoads) {
                adapter.pendingLoads.removeFirst()
            }
            adapter.pendingLoads.addLast(pendingLoad)
        } else {
            loadImage(model)
        }
    }

    /**
     * Example: the holder is bound to A, so the tag is A's hash, and a load for A is queued. The
     * holder is then rebound to B, so the tag is B's hash. When A's queued load runs, it sees a
     * mismatch and returns.
     */
    fun loadImage(model: ImageModel?) {
        val res = giftIconView.tag
        // Skip if the view has since been bound to another model
        if (res is Int && res > -1 && (model == null || res != model.hashCode())) {
            return
        }
        val request = ImageLoader2.getInstance().load(model)
        request.placeholderResId = R.drawable.cmu
        request.width = iconSizePx
        request.height = iconSizePx
        request.progressiveEnabled = true
        request.into(giftIconView)
    }
}
