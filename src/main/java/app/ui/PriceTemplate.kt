/*
 * Renders a price into a text view from Nimble template props each time an event is dispatched.
 * After the base class handles the event, the props feed a PriceTextBuilder whose output replaces
 * the view's text. Optional props that are missing, unknown or of the wrong type leave the
 * builder's own defaults in place.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import com.ss.android.ugc.aweme.nimblecard.tako.context.NimbleTemplateContext
import com.ss.android.ugc.tiktok.lite.R

class PriceTemplate(nimbleTemplateContext: NimbleTemplateContext) :
    BaseNimbleViewManager(nimbleTemplateContext) {
    override fun createView(context: Context): View {
        return TextComponentView(context)
    }

    override fun dispatchEvent(params: Map<*, *>?, callback: ActionCallback3?) {
        super.dispatchEvent(params, callback)
        // Without template data or props nothing is rebuilt and the text is left as it was.
        val props = (templateData ?: return).props ?: return
        val text = getView() as TextView
        val builder = PriceTextBuilder()
        val price = props.price?.formatText() ?: ""
        val symbol = props.symbol?.formatText() ?: ""
        // 1 when the position is "end", 0 otherwise
        val position = if ((props.position?.formatText()?.trim() ?: "") == "end") 1 else 0
        val divide = props.divide?.formatText() ?: ""
        builder.setPriceLayout(position, price, symbol, divide)
        props.priceSize?.formatText()?.let {
            // Size labels P1 to P5 map to 0 to 4; any other label leaves the size unset.
            when (it.trim()) {
                "P1" -> 0
                "P2" -> 1
                "P3" -> 2
                "P4" -> 3
                "P5" -> 4
                else -> null
            }
        }?.let { builder.setPriceSize(it) }
        props.priceColor?.let { getProp(it) }?.let {
            if (it is Int) {
                builder.setPriceColor(it)
            }
        }
        // Currency and number sizes are applied only as a pair, when both resolve to Int.
        val (cs, ns) = (props.currencySize?.let { getProp(it) } as? Int) to
                (props.numberSize?.let { getProp(it) } as? Int)
        if (cs != null && ns != null) {
            builder.currencySize = cs
            builder.numberSize = ns
        }
        val strikethrough = props.strikethrough?.let { resolveValue(it) }
        // A non-Boolean value leaves strikethrough and its colour untouched.
        if (strikethrough is Boolean) {
            builder.strikethrough = strikethrough
            builder.strikethroughColor = R.attr.a0z
        }
        text.setText(builder.build(text.context))
    }
}
