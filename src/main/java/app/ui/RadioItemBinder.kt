/*
 * Binds a SheetActionItem to the radio row in its layout; other item types are left unbound. The
 * row gets the icon, footer config, title, subtitle and checked state. A disabled click goes to
 * onDisableClick. Toggle interception and radio clicks both forward to onClick, and a local flag
 * decides which radio clicks do so.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

internal object RadioItemBinder : LayoutItemDelegate(R.layout.bfj) {

    override fun bindItem(item: BaseSheetItem, holder: ItemViewHolder21) {
        if (item !is SheetActionItem) return
        val radioItemView = holder.itemView.findViewById<SheetRadioItemView>(R.id.ugy)
        val icon = item.icon
        // With no icon resource, null is passed, so the row shows no icon.
        val iconBuilder = if (icon != null) {
            IconDrawableBuilder().apply {
                this.resId = icon
                this.attrRes = R.attr.a0z
            }
        } else null
        radioItemView.setIcon(iconBuilder)
        radioItemView.setUiConfig(item.uiConfig)
        radioItemView.setTitle(item.title)
        radioItemView.setSubtitle(item.subtitle)
        radioItemView.radioView.isChecked = item.checked
        radioItemView.setDisableClickListener l@ {
            item.onDisableClick(radioItemView)
        }

        // Starts false for each bind. The first radio click only sets it and calls nothing; later
        // clicks call onClick. Each intercepted toggle calls onClick and resets it, so the next
        // click is again skipped.
        var initialToggleState = false
        radioItemView.radioView.setInterceptToggleListener(intercept@ { isChecked: Boolean ->
            initialToggleState = false
            item.onClick(radioItemView)
            // Returns true when the item is unchecked or not clickable, and false only for a
            // checked, clickable item.
            return@intercept !item.checked || !item.clickable
        })

        radioItemView.radioView.setClickListener {
            if (initialToggleState) {
                item.onClick(radioItemView)
            } else {
                initialToggleState = true
            }
        }

        // The loading state comes from showDivider, which RadioGroupBuilder sets for the checked
        // item while enabledState is true.
        radioItemView.setLoading(item.showDivider)
        radioItemView.setCellEnabled(item.clickable)
        // The item's lambdas are handed over so their current values are read rather than the
        // values captured at bind time.
        ItemStateBinder.bind(radioItemView, item.isChecked, item.pendingState)
    }
}
