/*
 * Custom layout that shows a price as a currency symbol plus an amount. The constructor inflates
 * the layout into this view, and setData then picks one of two symbol views, sets its alignment,
 * font and color, and fills the amount view the same way.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.pipo.stellar.base.model.PriceDO
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

class PriceView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    /**
     * Null until setData first runs, when it is looked up from the inflated layout.
     */
    var amountView: TuxTextView? = null

    init {
        ViewUtils.inflate(ViewUtils.from(context), R.layout.db1, this, true)
    }

    fun setData(price: PriceDO) {
        var symbolView: TuxTextView
        // Only "start", in any case, shows view f03 and hides f01; every other value, including
        // null-free unknown ones, shows f01 and hides f03.
        if (price.symbolPosition.equals("start", ignoreCase = true)) {
            val endSymbol = findViewById<TuxTextView>(R.id.f01)
            ViewUtils.setVisibility(endSymbol, View.GONE)
            symbolView = findViewById(R.id.f03)
            ViewUtils.setVisibility(symbolView, View.VISIBLE)
        } else {
            val startSymbol = findViewById<TuxTextView>(R.id.f03)
            ViewUtils.setVisibility(startSymbol, View.GONE)
            symbolView = findViewById(R.id.f01)
            ViewUtils.setVisibility(symbolView, View.VISIBLE)
        }

        // When centered with matching fonts the symbol padding is zeroed; otherwise the layout's
        // own padding stays.
        if (price.symbolAlign.equals("center", ignoreCase = true) && price.amountFont == price.currencyFont) {
            RtlUtils.setPadding(symbolView, 0, 0, 0, 0)
        }

        // Values are matched ignoring case, e.g. "Bottom" gives BOTTOM, while an unmatched value
        // such as "middle" falls back to CENTER.
        val gravity = when {
            price.symbolAlign.equals("top", ignoreCase = true) -> Gravity.TOP
            price.symbolAlign.equals("center", ignoreCase = true) -> Gravity.CENTER
            price.symbolAlign.equals("bottom", ignoreCase = true) -> Gravity.BOTTOM
            else -> Gravity.CENTER
        }
        symbolView.gravity = gravity
        symbolView.text = price.currency

        val currencyFont = FontResolver.resolveFont(price.currencyFont)
        symbolView.setTuxFont(currencyFont)

        // A color is set only when given and when resolveColorForMode returns one; otherwise the
        // view keeps its current color.
        price.currencyColor?.let { currencyColor ->
            StellarViewBinder.resolveColorForMode(currencyColor, symbolView.context, null)?.let {
                symbolView.setTextColor(it)
            }
        }

        amountView = findViewById(R.id.apj)
        amountView?.apply {
            text = price.amount
            setTuxFont(FontResolver.resolveFont(price.amountFont))
            price.amountColor?.let { amountColor ->
                StellarViewBinder.resolveColorForMode(amountColor, context, null)?.let {
                    setTextColor(it)
                }
            }
        }
    }
}
