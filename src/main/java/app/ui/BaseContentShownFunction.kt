/*
 * Exposes a card's viewModel3 contentShown state as a no-argument function returning Boolean, and
 * an unset (null) value yields false.
 */
package app.ui

import kotlin.jvm.functions.Function0

class BaseContentShownFunction(card: Any)
        : FunctionReferenceBase(0, card, AbsEcSearchFeedCard::class.java, "isCardContentShown", "isCardContentShown()Z", 0), Function0<Boolean> {
    override fun invoke(): Boolean {
        return (receiver as AbsEcSearchFeedCard).viewModel3.contentShown.value ?: false
    }
}
