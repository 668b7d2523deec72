/*
 * Binds a toggle item to the shared cell layout, filling icon, title and subtitle and making sure
 * the accessory is a SwitchCell3. The switch's checked state, click and toggle hooks are then
 * wired to the item's data and callbacks. Items of any other type are left untouched.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import com.ss.android.ugc.tiktok.lite.R

/**
 * Cell with an icon and a switch accessory.
 */
object IconCellRenderer : LayoutItemDelegate(R.layout.bfe) {
    override fun bind(item: BaseSheetItem, holder: ItemViewHolder) {
        if (item is ToggleItemModel) {
            val data = (item as? ToggleItemModel) ?: return
            val switchData = data.statusCode
            val cellView = holder.itemView.findViewById<CellView>(R.id.km4)
            cellView.setIcon(data.icon?.let {
                IconDrawableBuilder().apply {
                    iconRes = it
                    // The icon tint comes from statusCode's value, and falls back to a0z when
                    // statusCode is null.
                    tintAttr = switchData?.value ?: R.attr.a0z
                }
            })
            cellView.setTitle(data.title)
            cellView.setSubtitle(data.subtitle)
            // A recycled cell keeps its existing switch; a new one is created only when the
            // accessory is something else.
            if (cellView.getAccessory() !is SwitchCell3) {
                cellView.setAccessory(SwitchCell3(cellView.context))
            }
            cellView.setLoading(data.loading)
            (cellView.getAccessory() as? SwitchCell3)?.apply {
                checked = data.checked
                // A tap on the switch is forwarded to the cell, so the cell's own click handler
                // runs.
                this.onClick = { cellView.performClick() }
                // A toggle goes through only if onCheckedChange returns true; with no callback,
                // toggles are always allowed.
                interceptToggleListener = { isChecked ->
                    data.onCheckedChange?.invoke(this, isChecked) ?: true
                }
                onCheckedChangeListener = ToggleChangeListener(data, 4)
            }
            cellView.setLoading(data.loading)
            cellView.setCellEnabled(data.enabled)
            cellView.applyStyle(data.styleA, data.styleB)
            if (data.tinted) {
                // Tinting stops quietly if the color can't be resolved, the background isn't a
                // LayerDrawable or its first layer is null.
                val tintColor = ThemeAttrResolver.resolveColor(R.attr.zm, cellView.context) ?: return
                val btnBackground = cellView.background as? LayerDrawable ?: return
                val switchDrawable: Drawable = btnBackground.getDrawable(0) ?: return
                DrawableTint.tint(switchDrawable, tintColor)
            }
        }
    }
}
