/*
 * Wraps an EcSearchFeedCardBase as a no-argument Boolean function that returns viewModel4's
 * contentShown, or false when it is null.
 */
package app.ui

import kotlin.jvm.functions.Function0

class HeaderContentShownFunction(card: Any)
: FunctionReferenceBase(0, card, EcSearchFeedCardBase::class.java, "isCardContentShown", "isCardContentShown()Z", 0), Function0<Boolean> {
    override fun invoke(): Boolean {
        return (receiver as EcSearchFeedCardBase).viewModel4.contentShown.value ?: false
    }

}
