/*
 * Binds one interest card: it finds the icon, title and subtitle views, gives the card a stroked
 * round-rect background built on first use, and sends clicks on the card to adapter.onItemClicked
 * with this holder.
 */
package app.ui

import android.graphics.BlurMaskFilter
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

class InterestCardViewHolder(val adapter: InterestAdapter, view: View) :
    RecyclerView.ViewHolder(view) {
    val iconView: ImageView = view.findViewById(R.id.deb)
    val titleText: TuxTextView = view.findViewById(R.id.gqz)
    val subtitleText: TuxTextView = view.findViewById(R.id.n47)
    var languageItem: LanguageItem? = null

    // Soft shadow drawn behind the card
    val shadowStyle = ShadowStyle(
        radius = dpToPx(8f, view.context),
        blurStyle = BlurMaskFilter.Blur.NORMAL,
        cornerRadius = dpToPx(2f, view.context),
        shadowColor = ColorProtector.parseColor("#1f000000"),
        size = dpToPx(8f, view.context)
    )
    val background = LazyFactory.lazy {
        view.createShape {
        }.toStrokeRoundRectDrawable(view, R.color.rdi, R.color.ekt, R.color.ekt, 4.0f)
    }

    init {
        // Reading background.value here builds the drawable during construction; a null result
        // leaves the view's existing background as it was.
        if (background.value != null) {
            view.background = background.value as Drawable
        }
        ViewHelper.attachListener(View.OnClickListener {
            adapter.onItemClicked(this)
        }, view)
        view.setLayerType(1, null)
    }

    /**
     * Shifts the adapter position down by one, so position 1 maps to 0.
     */
    fun getZeroBasedPosition(): Int {
        return adapterPosition - 1
    }
}
