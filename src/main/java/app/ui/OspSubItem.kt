/*
 * Builds one row of an order summary breakdown: a title with an optional tinted icon beside it,
 * and a description, inflated from a layout into this FrameLayout when the row is constructed. The
 * title and description views are found on first access and kept in private fields. Every setter
 * goes through those accessors, so callers can set text, colour and font in any order after
 * construction.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText
import com.ss.android.ugc.tiktok.lite.R

class OspSubItem @JvmOverloads constructor(
    context: Context
) :
    FrameLayout(context, null, 0) {
    private var subInfoTitleView: TuxTextView? = null
    private var subInfoDescView: TuxTextView? = null
    /**
     * Unlike the two text views, the icon has no setter; it is looked up on first use and then
     * reused.
     */
    val subInfoTitleIcon: TuxIconView by lazy { findViewById<TuxIconView>(R.id.f8v) }

    init {
        PaymentPagePreloader.inflate(context, R.layout.b4v, this, true)
    }

    // Views are looked up lazily once and cached afterwards.
    var defaultOrderSummarySubInfoDescFromXml: TuxTextView
        get() = subInfoDescView ?: findViewById<TuxTextView>(R.id.f89).also { subInfoDescView = it }
        set(value) {
            subInfoDescView = value
        }
    var defaultOrderSummarySubInfoTitleFromXml: TuxTextView
        get() = subInfoTitleView ?: findViewById<TuxTextView>(R.id.f8a).also { subInfoTitleView = it }
        set(value) {
            subInfoTitleView = value
        }

    fun setRichTextTitle(text: ECRichText) {
        val typeAbbr = "osp_bottom_price_sub_text"
        // The binder is built on the title view and rendered first, and its result is read only
        // after render has run; that result then becomes the title text.
        val binder = RichTextBinder(defaultOrderSummarySubInfoTitleFromXml, typeAbbr)
        binder.render(text)
        defaultOrderSummarySubInfoTitleFromXml.text = binder.result
    }

    fun setTitle(text: String) {
        defaultOrderSummarySubInfoTitleFromXml.text = text
    }

    fun setTitleColorRes(colorRes: Int) {
        defaultOrderSummarySubInfoTitleFromXml.setTextColorRes(colorRes)
    }

    fun setTitleFont(tuxFont: Int) {
        defaultOrderSummarySubInfoTitleFromXml.setTuxFont(tuxFont)
    }

    fun setDesc(text: String?) {
        defaultOrderSummarySubInfoDescFromXml.text = text
    }

    fun setDescColorRes(colorRes: Int) {
        defaultOrderSummarySubInfoDescFromXml.setTextColorRes(colorRes)
    }

    fun setDescFont(tuxFont: Int) {
        defaultOrderSummarySubInfoDescFromXml.setTuxFont(tuxFont)
    }

    /**
     * A null icon only hides the icon view and leaves its earlier resource and tint unchanged;
     * otherwise the view is shown, given the resource and tinted.
     */
    fun bindSubInfoIcon(color: Int, icon: Int?) {
        if (icon == null) {
            subInfoTitleIcon.setViewVisibility(View.GONE)
        } else {
            subInfoTitleIcon.setViewVisibility(View.VISIBLE)
            subInfoTitleIcon.setIconRes(icon)
            subInfoTitleIcon.setTintColor(color)
        }
    }
}
