/*
 * Inflates one image cell for a list and forwards taps on its image to whatever callback is
 * assigned at that moment.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.tiktok.lite.R

/**
 * 图片列表Item
 */
class ImageItemViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.cmx, parent, false)
) {
    val image: RemoteImageView = itemView.findViewById(R.id.glh)
    /**
     * The callback is read at tap time, so it can be reassigned per binding, and while it is null,
     * taps do nothing.
     */
    var invokeLambda: (() -> Unit)? = null
    init {
        image.setOnClickListener {
            invokeLambda?.invoke()
        }
        image.hierarchy.LJJ(R.drawable.ce_)
    }
}
