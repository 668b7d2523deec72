/*
 * View holder that gives its root view a rounded background once, at construction: a 4dp corner
 * radius rounded to whole pixels, and a color taken from a theme attribute.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.roundToInt

class ItemViewHolder7(val rootView: View) : RecyclerView.ViewHolder(rootView) {
    private val contentLazy by lazy {
        rootView
    }

    init {
        rootView.apply {
            background = BackgroundBuilder().apply {
                cornerRadius = 4.dp.roundToInt().toFloat()
                defaultColor = attr(R.attr.bq, context)
            }.build(context)
        }
    }
}
