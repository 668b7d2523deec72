/*
 * Builds one grid of interest tag cells inside a FrameLayout. The constructor finds the GridLayout
 * and sets its size. The adapter then calls bindTagCell for each slot in order. Each call creates
 * a styled text view, sets its grid position and margins from the index, and adds it to the grid.
 * Real tags also get a background and a click listener that is given the tag id and this holder;
 * placeholders get neither.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.GridLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.service.interest.model.InterestTag
import com.ss.android.ugc.tiktok.lite.R

class InterestTagViewHolder2(
    val rowCount: Int,
    val columnCount: Int,
    view: View,
    val onTagToggle: Function2<String, Boolean, Unit>,
    private val compact: Boolean
) : RecyclerView.ViewHolder(view)
{
    private val containerView: FrameLayout
    val gridLayout: GridLayout?

    init {
        this.containerView = view as FrameLayout
        // May be null; every later use of the grid checks for that.
        this.gridLayout = this.containerView.findViewById(R.id.khv)
        val gridLayout: GridLayout? = this.gridLayout
        if (gridLayout != null) {
            gridLayout.setRowCount(rowCount)
            gridLayout.setColumnCount(columnCount)
        }
    }

    fun bindTagCell(index: Int, rowCount: Int, tag: InterestTag?, isPlaceholder: Boolean) {
        // Nothing is added when the context, the tag or its id is null.
        val context: Context = this.containerView.getContext() ?: return
        if (tag != null) {
            val id = tag.id
            if (id != null) {
                // Two columns are fixed here, so index 5 goes to row 2, column 1.
                val i2: Int = index / 2
                val i3: Int = index % 2
                // A weight of 1 with zero width makes the two columns share the row width equally.
                val layoutParams = GridLayout.LayoutParams(GridLayout.spec(i2, 1.0f), GridLayout.spec(i3, 1.0f))
                layoutParams.width = 0
                layoutParams.height = DimenUtils3.toPx(DpConverter.toDp(58))
                // Outer edges get 16 dp in compact mode or 24 dp otherwise, and each side of the
                // gap between the columns gets 6 dp.
                layoutParams.setMarginStart(if (i3 == 0) DimenUtils3.toPx(DpConverter.toDp(if (this.compact) 16 else 24)) else DimenUtils3.toPx(DpConverter.toDp(6)))
                layoutParams.setMarginEnd(if (i3 == 0) DimenUtils3.toPx(DpConverter.toDp(6)) else DimenUtils3.toPx(DpConverter.toDp(if (this.compact) 16 else 24)))
                // The 6 dp vertical gaps go only between rows. The first row gets no top margin,
                // and the last row, as given by rowCount, gets no bottom margin.
                if (i2 > 0) {
                    layoutParams.topMargin = DimenUtils3.toPx(DpConverter.toDp(6))
                }
                if (i2 < rowCount - 1) {
                    layoutParams.bottomMargin = DimenUtils3.toPx(DpConverter.toDp(6))
                }
                val tuxTextView = TuxTextView(context, null, 6, 0)
                tuxTextView.setText(tag.text)
                tuxTextView.setTuxFont(102)
                tuxTextView.setTextColor(-1)
                ViewUtils2.setLayoutParams(tuxTextView, layoutParams)
                tuxTextView.setGravity(8388627)
                ViewPaddingUtils.setPadding(tuxTextView, DimenUtils3.toPx(DpConverter.toDp(16)), null as Int?, DimenUtils3.toPx(DpConverter.toDp(16)), null as Int?, 26)
                // A null selected flag counts as not selected.
                tuxTextView.setSelected(tag.selected == true)
                // Placeholder cells get no background and are not clickable
                if (!isPlaceholder) {
                    tuxTextView.setBackgroundResource(R.drawable.bbd)
                    ViewUtils2.setClickListener(SelectToggleListener(tuxTextView, id, this), tuxTextView)
                }
                if (this.gridLayout != null) {
                    this.gridLayout.addView(tuxTextView)
                }
            }
        }
    }

    companion object {
        val defaultViewType: Int = 0
    }
}
