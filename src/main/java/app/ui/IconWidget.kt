/*
 * Icon widget that turns an icon name into a raw or drawable resource and draws it tinted. Known
 * names map straight to bundled resources, and any other name is resolved through a tux icon
 * schema lookup. The source name is cleared before the base apply runs. A resolved resource is
 * then drawn with the current tint, and the color filter and scale type are applied either way.
 */
package app.ui

import android.content.Context
import android.widget.ImageView
import com.ss.android.ugc.tiktok.lite.R

class IconWidget(val context: Context?) : BaseIconWidget(context) {
    /**
     * Opaque black in ARGB until a textColor attribute replaces it.
     */
    var tintColor = 0xff000000.toInt()

    override fun applyIcon() {
        if (context == null) return

        val src = iconSrc
        "AnoleUGIconWidget toResName() src = $src"

        // An unknown name goes to the schema lookup. An exception or a null result there gives -1,
        // meaning no icon was found.
        val nativeIcon = when (src) {
            "IconFolderArrowDown" -> R.raw.icon_folder_arrow_down
            "IconBubbleRightTick" -> R.raw.icon_bubble_right_tick
            "IconArrowToDown" -> R.raw.icon_arrow_to_down
            "IconCouponFill" -> R.raw.icon_coupon_fill
            "IconStarFill" -> R.raw.icon_star_fill
            "IconBag" -> R.raw.icon_bag
            "IconThumbsUp" -> R.raw.icon_thumbs_up
            "icon_tiktok_logo" -> R.raw.icon_tiktok_logo
            "icon_arrow" -> R.raw.icon_chevron_right_small_fill_ltr
            "IconXMarkSmall" -> R.raw.icon_x_mark_small
            "IconMedal" -> R.raw.icon_medal
            "chevron_up_double" -> R.raw.icon_chevron_up_double
            "close" -> R.drawable.a4h
            else -> {
                // 通过 tux schema 查找图标资源
                runCatching {
                    context?.let {
                        SchemaIconLoader.resolveIcon(it, "tux://icon?token=$src&from=commerce-anole_ugen")?.iconRawRes
                    }
                }.getOrNull() ?: -1
            }
        }

        // Cleared before the base call, so super.applyIcon runs with a null source.
        iconSrc = null

        super.applyIcon()

        // With -1 no drawable is set, and only the color filter and scale type below apply to
        // whatever the view already shows.
        if (nativeIcon != -1) {
            val iconView = contentView as IconImageView
            val builder = IconDrawableBuilder()
            builder.iconRes = nativeIcon
            builder.color = tintColor
            iconView.setImageDrawable(builder.build(context))
        }
        (contentView as ImageView).setColorFilter(tintColor)
        (contentView as IconImageView).setScaleType(ImageView.ScaleType.FIT_CENTER)
    }

    override fun setAttribute(attrName: String?, attrValue: String?) {
        super.setAttribute(attrName, attrValue)
        // The new tint takes effect on the next applyIcon call.
        if (attrName == "textColor") {
            tintColor = ColorParser.parseColor(attrValue)
        }
    }
}
