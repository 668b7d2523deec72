/*
 * Configures an ActionCallbackHolder for a card: it sets the callback from the card, passes true,
 * true and 1.0f to configure, then attaches a CardShowReporter carrying position, fragment,
 * sheetCard and highlighted.
 */
package app.ui

import com.bytedance.pipo.stellar.base.fragment.StellarFragment
import com.bytedance.pipo.stellar.base.model.CardDO
import kotlin.jvm.internal.AwS552S0100000_25

class CardDetailLambda(
    val card: CardDO,
    val sheetCard: ActionSheetCard,
    val fragment: StellarFragment,
    val highlighted: Boolean,
    val position: Int
) : Function1<ActionCallbackHolder, Unit> {
    override fun invoke(holder: ActionCallbackHolder) {
        holder.callback = AwS552S0100000_25(card, 75)
        holder.configure(true, true, 1.0f)
        holder.setAction(CardShowReporter(position, fragment, sheetCard, highlighted))
    }
}
