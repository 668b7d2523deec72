/*
 * Text view that shows a LinkRichText. It builds a spannable through RichTextUtil, applies the
 * text color, and loads optional prefix and suffix icons into the left and right compound drawable
 * slots. Icon loads may finish later, so each setRichText call takes a new bind number, and a
 * callback is dropped once a newer bind has started. The last icon and drawable are kept for each
 * side, which lets loadIcon reuse the drawable when the same icon is bound again.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.LinkRichText
import com.ss.android.ugc.aweme.ecommerce.core.utils.RichTextUtil
import com.ss.android.ugc.tiktok.lite.R

class LinkRichTextView(context: Context, attrs: AttributeSet? = null) :
    TuxTextView(context, attrs, 0) {

    var suffixIconPair: Pair<Icon, Drawable?>? = null
    var prefixIconPair: Pair<Icon, Drawable?>? = null
    /**
     * Counts setRichText calls; each icon callback compares its captured value with this count to
     * discard stale results.
     */
    private var bindCount = 0

    fun setRichText(richText: LinkRichText?, drawablePadding: Int = 0) {
        if (richText == null) return
        val bind = ++bindCount
        gravity = Gravity.CENTER
        val spannable = RichTextUtil.toRichText(context, richText, onLinkClick = null)
        setText(spannable)
        richText.resolveTextColor(context).let {
            // A value of -1 selects the zd theme attribute instead.
            if (it != -1) {
                setTextColor(it)
            } else {
                setTextColorRes(R.attr.zd)
            }
        }
        compoundDrawablePadding = drawablePadding
        // Clears icons from the previous bind before new ones load, so text without icons shows
        // none.
        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

        richText.suffixIcon?.let { icon ->
            loadIcon(icon, suffixIconPair) {
                // Example: bind 1 starts a load and bind 2 then runs; bind 1's callback sees 1 !=
                // 2 and returns. Each callback writes only its own slot and keeps the other three
                // from compoundDrawables.
                if (bind != bindCount) return@loadIcon
                suffixIconPair = icon to it
                val drawables = compoundDrawables
                setCompoundDrawablesWithIntrinsicBounds(
                    drawables[0],
                    drawables[1],
                    it,
                    drawables[3]
                )
            }
        }

        richText.prefixIcon?.let { icon ->
            loadIcon(icon, prefixIconPair) {
                if (bind != bindCount) return@loadIcon
                prefixIconPair = icon to it
                val drawables = compoundDrawables
                setCompoundDrawablesWithIntrinsicBounds(
                    it,
                    drawables[1],
                    drawables[2],
                    drawables[3]
                )
            }
        }
    }

    // Reuses the cached drawable when the icon is unchanged, otherwise loads it
    fun loadIcon(
        icon: Icon,
        iconPair: Pair<Icon, Drawable?>?,
        callback: (Drawable?) -> Unit,
    ) {
        // Reuse happens only when the icon equals the cached one and has a non-null drawable; the
        // callback then runs synchronously.
        if (iconPair != null && iconPair.first == icon && iconPair.second != null) {
            return callback(iconPair.second)
        }

        // Otherwise the drawable arrives through the listener, possibly null, and is passed on
        // unchanged.
        ImageLoader11.requestImage(icon.requireImage(context)).preloadAsyncWithListener(
            bitmapCallbackRes = { _: Bitmap?, drawable: Drawable?, _: (() -> Drawable?)? ->
                callback.invoke(drawable)
            }
        )
    }
}
