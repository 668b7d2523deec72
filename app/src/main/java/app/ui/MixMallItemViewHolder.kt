package app.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.tiktok.lite.R

/**
 * Provides access to the primary, secondary and tertiary [View]s within the item view, each
 * wrapped in a [LazyValue] so they are only looked up when first accessed.
 *
 * @param view The root [View] of the item this [ViewHolder] represents. The other views will be
 * looked up via ID within this [View].
 */
class MixMallItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val primaryView: Lazy<ImageView> = lazy { view.findViewById<ImageView>(R.id.mixmall_feed_image)
    }
    val secondaryView: Lazy<TextView> = lazy { view.findViewById<TextView>(R.id.mixmall_text_top) }
    val tertiaryView: Lazy<TextView> = lazy { view.findViewById<TextView>(R.id.mixmall_text_bottom) }
}
