/*
 * Holds lazy lookups for every child view an inviter card binds: avatar, name, subtitle, label,
 * chosen and pinned markers, and the pin and unpin buttons. Each lookup runs at the first .value
 * access and the result is kept for the life of the holder. Rebinding a recycled row therefore
 * makes no further findViewById calls.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.tiktok.lite.R

class TakeStageCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val container: Lazy<View> = lazy { itemView.findViewById<View>(R.id.fobb) }
    val avatarView: Lazy<ImageView> = lazy { itemView.findViewById<ImageView>(R.id.io5) }
    val nameView: Lazy<TextView> = lazy { itemView.findViewById<TextView>(R.id.bph) }
    val subtitleView: Lazy<TextView> = lazy { itemView.findViewById<TextView>(R.id.be4) }
    val labelView: Lazy<TextView> = lazy { itemView.findViewById<TextView>(R.id.e8z) }
    val chosenView: Lazy<View> = lazy { itemView.findViewById<View>(R.id.gim) }
    val pinnedView: Lazy<View> = lazy { itemView.findViewById<View>(R.id.clhd) }
    val unpinButton: Lazy<View> = lazy { itemView.findViewById<View>(R.id.bhb) }
    val pinButton: Lazy<View> = lazy { itemView.findViewById<View>(R.id.e2z) }
}
