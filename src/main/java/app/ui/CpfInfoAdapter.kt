/*
 * Lists CpfElem entries in a dropdown, showing each masked code and colouring the part that
 * matches highlightText.
 */
package app.ui

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.ecommerce.clicks.FilterOptionClickListener
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.CpfElem
import com.ss.android.ugc.tiktok.lite.R

/**
 * Each row inflates the same layout; rows are clicked through a throttled listener that passes the
 * adapter, the item and its position.
 */
class CpfInfoAdapter(context: Context, val items: List<CpfElem>) : ArrayAdapter<CpfElem>(context, R.layout.am5, items) {
    val layoutId: Int = R.layout.am5

    /**
     * Set by the caller before the list is shown; null or an unmatched value leaves the text
     * plain.
     */
    var highlightText: String? = null
    var bindingLambda: ((CpfElem) -> Unit)? = null
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        // A fresh view is inflated on every call.
        val view = inflateView(inflaterFrom(context), layoutId, parent, false)
        val tv: TuxTextView = view.findViewById(R.id.ybt)

        // An out-of-range position yields null, so the row is left empty and a warning is logged.
        val item = items.getOrNull(position)

        item?.let {
            val maskCode = item.maskCode
            val keyword = highlightText
            // Only the first occurrence is coloured; for maskCode "123.***" and highlight "123",
            // start is 0 and end is 3.
            if (keyword != null && maskCode != null && maskCode.contains(keyword)) {
                val start = maskCode.indexOf(requireNotNull(highlightText))
                val end = start + requireNotNull(highlightText).length // Counting by Char

                val ssb = SpannableString(maskCode)
                // If the theme attribute resolves to no colour, the text is set without spans.
                resolveColor(R.attr.a0r, context)?.also { color ->
                    runCatching {
                        ssb.setSpan(
                            ForegroundColorSpan(color),
                            start,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    tv.setText(ssb, TextView.BufferType.SPANNABLE)
                } ?: tv.setText(maskCode)
            } else {
                tv.setText(maskCode)
            }

            setThrottledListener(FilterOptionClickListener(this, it, position, 1), view)
        } ?: also { EcomLogger.warn("cpfInfo is null") }


        return view
    }

}
