/*
 * The base class for caption rows. The adapter calls bind for full binds and updateHighlight for
 * highlight payloads. The themed context is built from the view context on first access and then
 * reused.
 */
package app.ui

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.shortvideo.inlinecaption.CaptionUtterance

abstract class CaptionViewHolder(val viewContext: Context, val rootView: View) :
    RecyclerView.ViewHolder(rootView) {

    val themeHolder: LazyValue<ThemedContext> = LazyFactory.create { ThemedContext(viewContext) }
    val theme: ThemedContext
        get() = themeHolder.value

    open fun getContext(): Context {
        return viewContext
    }
    abstract fun bind(utterance: CaptionUtterance, position: Int, isHighlight: Boolean)

    abstract fun updateHighlight(position: Int, isHighlight: Boolean)
}
