/*
 * Updates the extras of the item keyed bottom_item_edit_background. Blank input strips IMAGE_URI
 * and small_icon_res_id; otherwise the value is stored and a badge drawable is attached. The badge
 * is built once and cached in a static field, so later calls reuse the same Drawable instance.
 * Both paths end by passing the item to removeItem.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.view.ContextThemeWrapper
import com.ss.android.ugc.tiktok.lite.R

/**
 * Clears the image of the edit-background bottom item, or sets it together with a shared close badge.
 */
object BottomItemIconHelper {

    @JvmField
    var cachedIconDrawable: Drawable? = null

    @JvmStatic
    fun applyItemImage(label: HostActivity?, iconResId: String?, itemInfo: ItemListController?) {
        val bottomEditItem = itemInfo?.findItem("bottom_item_edit_background")
        // Null, empty or whitespace-only input such as "  " takes the clearing path; if the item
        // is not found, nothing happens.
        if (iconResId.isNullOrBlank()) {
            val item = bottomEditItem
            if (item != null) {
                if (item.getExtra("IMAGE_URI") != null) item.extras.remove("IMAGE_URI")
                if (item.getExtra("small_icon_res_id") != null) item.extras.remove("small_icon_res_id")
                itemInfo?.removeItem(item)
            }
        } else if (bottomEditItem != null) {
            if (bottomEditItem.getExtra("IMAGE_URI") != iconResId) {
                bottomEditItem.extras.put("IMAGE_URI", iconResId)
            }
            // The badge is attached only when the item has none yet, so an existing
            // small_icon_res_id value is kept.
            if (bottomEditItem.getExtra("small_icon_res_id") == null) {
                val themedContext = ContextThemeWrapper(label, R.style.x2)
                // The first call builds a tinted 10dp or 13dp icon and a 12dp or 14dp background,
                // using the smaller sizes when BottomBarSizes.isDeviceTypeEnabled() is true; later
                // calls reuse the cache.
                if (cachedIconDrawable == null) {
                    val iconBuilder = IconDrawableBuilder()
                    iconBuilder.width = DpUtils.dpToPxInt(if (BottomBarSizes.isDeviceTypeEnabled()) 10 else 13)
                    iconBuilder.height = DpUtils.dpToPxInt(if (BottomBarSizes.isDeviceTypeEnabled()) 10 else 13)
                    iconBuilder.iconRes = R.raw.icon_x_mark_fill_tiny
                    iconBuilder.tintAttr = R.attr.ys
                    val iconDrawable = iconBuilder.build(themedContext)
                    val gradientDrawableBuilder = GradientDrawableBuilder()
                    gradientDrawableBuilder.width = if (BottomBarSizes.isDeviceTypeEnabled()) DpUtils.dpToPxInt(12) else DpUtils.dpToPxInt(14)
                    gradientDrawableBuilder.height = if (BottomBarSizes.isDeviceTypeEnabled()) DpUtils.dpToPxInt(12) else DpUtils.dpToPxInt(14)
                    gradientDrawableBuilder.defaultColorRes = R.attr.yr
                    gradientDrawableBuilder.cornerRadius = Float.MAX_VALUE
                    cachedIconDrawable = DrawableUtils.combineDrawables(iconDrawable, gradientDrawableBuilder.build(themedContext))
                }
                val cachedDrawable = cachedIconDrawable
                if (cachedDrawable != null) {
                    bottomEditItem.extras.put("small_icon_res_id", cachedDrawable)
                }
            }
            if (itemInfo != null) {
                itemInfo.removeItem(bottomEditItem)
            }
        }
    }
}
