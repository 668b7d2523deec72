/*
 * Holds a public-screen row inflated from R.layout.hi0, exposing its image view through a
 * DeferredValues.lazy holder that yields null when itemView is null.
 */
package app.ui

import android.view.ViewGroup
import android.widget.ImageView
import com.ss.android.ugc.tiktok.lite.R

class AudienceSlotViewHolder(parent: ViewGroup) : PublicScreenItemViewHolder(R.layout.hi0, parent) {

    private val imageView: DeferredValue2<ImageView?> = DeferredValues.lazy {
        itemView?.findViewById<ImageView>(2131756058)
    }

    fun getImageView(): ImageView? {
        return imageView.value
    }

}
