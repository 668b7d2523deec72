/*
 * Adapter delegate that inflates tag rows as PlaybookTagTextViewHolder and hands them the
 * refreshable it was built with.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.tiktok.lite.R

class PlaybookEditorTagDelegate(
    val refreshable: PlaybookRefreshable
) : BaseDelegate() {

    override fun doCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val converted = PlaybookTagTextViewHolder(
            ViewUtils.inflate(
                inflater, R.layout.h9r, parent, false
            ),
            refreshable
        )
        return converted
    }

    override fun doBindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: Any,
        payloads: MutableList<Any?>
    ) {
        // Throws ClassCastException if given a holder of another type.
        holder as PlaybookTagTextViewHolder
        // A bind that carries payloads skips bindHolder and only sets an empty throttled click on
        // the row. A bind without payloads goes through bindHolder.
        if (payloads.isNotEmpty()) {
            holder.layoutPosition
            setThrottledClick(500L, holder.itemView) {
            }
        } else {
            bindHolder(holder, item)
        }
    }
}
