/*
 * Binds District items to list rows and keeps one selected row in the inherited selectedPosition.
 * Each bind sets the row's text, its accessibility title and action, a color and font that depend
 * on selection, and a throttled click listener. A click stores the row's current adapter position
 * and rebinds every row, so the previously selected row and the newly selected row both restyle.
 * Rows with showIndex set use a different layout that also displays an index label.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.model.District
import com.ss.android.ugc.aweme.ecommerce.core.ab.AddressDistrictPageSearchBarConfig
import com.ss.android.ugc.tiktok.lite.R

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import viewutils.ViewTouchHelper

/**
 * onDistrictSelect is handed to the parent wrapped in a lambda, and this class never calls it
 * itself.
 */
class DistrictAdapter(onDistrictSelect: (District) -> Unit) :
    SelectableRecyclerAdapter<District>({ onDistrictSelect(it) }, true) {

    override fun getItemViewType(position: Int): Int {
        // The view type is a layout resource id chosen by showIndex, so rows with and without an
        // index never share a recycled view.
        return if (getItem(position).showIndex) com.ss.android.ugc.tiktok.lite.R.layout.ajj else com.ss.android.ugc.tiktok.lite.R.layout.ajg
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Stores the attached list in the inherited recyclerView field.
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: PlaceholderViewHolder4, position: Int) {
        // The flag is true for every row except the last; with 5 items, positions 0 to 3 get true
        // and position 4 gets false.
        FieldTagUtil.setUnitTag(holder.itemView, position < itemCount - 1)
        val item = getItem(position)
        val context = holder.itemView.context
        if (item.showIndex) {
            // An index of "[" is shown as "#", and any other index is shown unchanged.
            holder.itemView.findViewById<TextView>(R.id.k7n).text = if (item.index == "[") "#" else item.index
            ViewTouchHelper.setVisible(holder.itemView.findViewById(R.id.k7n), true)
        }
        val flags = AccessibilityConstants.DEFAULT_FLAGS
        ViewTouchHelper.setAccessibilityInfo(holder.itemView.findViewById(R.id.klh), AccessibilityBuilder().apply {
            // The accessibility action sets selectedPosition from the position captured at bind
            // time, not from holder.adapterPosition.
            accessibilityAction = { _, _ ->
                // Выбор элемента через специальные возможности
                selectedPosition = position
            }
            title = item.name.toString()
        }.build())

        holder.itemView.findViewById<TextView>(R.id.klh).text = item.name

        // Цвет текста в зависимости от состояния
        val selectedAttr = ThemeAttrResolver2.resolve(com.ss.android.ugc.tiktok.lite.R.attr.zd, context)
        val activatedAttr = ThemeAttrResolver2.resolve(com.ss.android.ugc.tiktok.lite.R.attr.a0r, context)
        // Selected text takes the first resolved color and every other state takes the second; an
        // attribute that resolves to null gives color value 0.
        val colorStateList = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()), intArrayOf(selectedAttr ?: 0, activatedAttr ?: 0))
        (holder.itemView.findViewById<TextView>(R.id.klh)).setTextColor(colorStateList)

        // Шрифт и выделение в зависимости от выбранной позиции
        if (position == selectedPosition) {
            (holder.itemView.findViewById<TuxTextView>(R.id.klh)).setTuxFont(42)
            (holder.itemView.findViewById<TextView>(R.id.klh)).isSelected = true
        } else {
            (holder.itemView.findViewById<TuxTextView>(R.id.klh)).setTuxFont(41)
            (holder.itemView.findViewById<TextView>(R.id.klh)).isSelected = false
        }

        // Добавление задержки между нажатиями на элементы списка
        val clickView = holder.itemView.findViewById<View>(R.id.klh)
        val manager = SettingsManager.LIZLLL()
        val defaultConfig = AddressDistrictSearchBarHolder.DEFAULT_CONFIG
        // The config is read on every bind under "ec_sa_address_opt2", and DEFAULT_CONFIG is used
        // when the lookup returns null; only its enable flag is used, and it is passed to the
        // throttled listener.
        val config = manager.LJIIIIZZ("ec_sa_address_opt2", AddressDistrictPageSearchBarConfig::class.java, defaultConfig)
        val enable = (config ?: defaultConfig).enable
        val clickListener = View.OnClickListener {
            // Reading adapterPosition at click time follows the row if items have moved since
            // binding; notifyDataSetChanged then rebinds all rows so the selection styling
            // updates.
            selectedPosition = holder.adapterPosition
            notifyDataSetChanged()
        }
        // The click listener is wrapped with 500 and the enable flag before it is attached to the
        // name view.
        ViewClickHelper.setOnClickListener(ThrottledClickListener(clickView, 500, true, enable, clickListener), clickView)
    }
}
