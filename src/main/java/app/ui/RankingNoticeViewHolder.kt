/*
 * Holds the views of a ranking notice row and shows or collapses it. When hidden, the row takes no
 * space at all in the list.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.ss.android.ugc.tiktok.lite.R

class RankingNoticeViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    var isNoticeVisible = false
    val rankView: ScalableTextView = itemView.findViewById(R.id.zcy)
    val labelView: ScalableTextView = itemView.findViewById(R.id.zcw)
    val countView: ScalableTextView = itemView.findViewById(R.id.zcx)
    val iconView: LiveIconView = itemView.findViewById(R.id.lbn)

    /**
     * Throws if the item view's layout params are not RecyclerView.LayoutParams.
     */
    fun changeNoticeItemVisibility(isEmpty: Boolean) {
        Logger26.log("Creator League Ranking And Tiles", "RankingNoticeViewHolder#changeNoticeItemVisibility")
        if (isEmpty) {
            // Passes 8, the value of View.GONE. Zero width, height and margins leave no gap where
            // the row was; dpToPx(0) is 0 at any density.
            UIConfig14.setVisibility(8, itemView)
            itemView.apply {
                val linearLayoutParams = layoutParams as RecyclerView.LayoutParams
                linearLayoutParams.width = DisplayUtils3.dpToPx(0.0f).toInt()
                linearLayoutParams.height = DisplayUtils3.dpToPx(0.0f).toInt()
                linearLayoutParams.setMargins(0, 0, 0, 0)
                UIConfig14.setLayoutParams(this, linearLayoutParams)
            }

        } else {
            // Passes 0, the value of View.VISIBLE. The row gets full width, wraps its height, and
            // has margins of 16, 10, 16 and 18 dp.
            UIConfig14.setVisibility(0, itemView)
            itemView.apply {
                val linearLayoutParams = layoutParams as RecyclerView.LayoutParams
                linearLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                linearLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                linearLayoutParams.setMargins(
                    DisplayUtils3.dpToPx(16.0f).toInt(),
                    DisplayUtils3.dpToPx(10.0f).toInt(),
                    DisplayUtils3.dpToPx(16.0f).toInt(),
                    DisplayUtils3.dpToPx(18.0f).toInt()
                )
                UIConfig14.setLayoutParams(this, linearLayoutParams)
            }
        }
    }

}
