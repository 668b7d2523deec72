/*
 * Keeps a row's selected state, its FlagOptionA and the row's bottom spacing in step with its
 * checkbox, and reports each change through the holder's onChanged.
 */
package app.ui

import android.view.ViewGroup
import android.widget.CompoundButton

class OnboardingCheckListener(
    val holder: ItemViewHolder30,
    val option: FlagOptionA
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Reads the checkbox rather than isChecked, and writes option.enabled before onChanged
        // runs, so the callback sees the new value.
        holder.itemView.isSelected = holder.binding.checkBox.isChecked
        option.enabled = holder.itemView.isSelected
        (holder).onChanged.invoke(option)

        // Checked rows get 2dp bottom padding and no margin, and unchecked rows get the reverse,
        // so the 2dp only moves between the inside and the outside of the container.
        if (holder.itemView.isSelected) {
            DimensionUtils2.toPixel(DpConverter2.convert(12)).let { padding ->
                holder.binding.container.setPadding(padding, padding, padding,
                    DimensionUtils2.toPixel(DpConverter2.convert(2)))
            }

            holder.binding.container.apply {
                (layoutParams as ViewGroup.MarginLayoutParams).let { lp ->
                    lp.bottomMargin = DimensionUtils2.toPixel(DpConverter2.convert(0))
                    applyLayoutParams(this, lp)
                }
            }
        } else {
            DimensionUtils2.toPixel(DpConverter2.convert(12)).let { padding ->
                holder.binding.container.setPadding(padding, padding, padding,
                    DimensionUtils2.toPixel(DpConverter2.convert(0)))
            }

            holder.binding.container.apply {
                (layoutParams as ViewGroup.MarginLayoutParams).let { lp ->
                    lp.bottomMargin = DimensionUtils2.toPixel(DpConverter2.convert(2))
                    applyLayoutParams(this, lp)
                }
            }
        }
    }
}
