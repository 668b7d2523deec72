/*
 * Gives the list differ its rules for mixed payment rows. Payment method items and element items
 * count as the same only when they are equal and also match in availability and balance. Contents
 * are then compared through PaymentMethodMatcher, or through plain equality for other kinds of
 * items.
 */
package app.ui

class PaymentItemDiffCallback : DiffCallbackBase<Any>() {
    /**
     * Unequal items are never the same. For equal pairs of other kinds, the inner check returns
     * true, because equality has already been established.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        if (oldItem == newItem) {
            if (oldItem !is PaymentMethodItem2 || newItem !is PaymentMethodItem2) {
                if (oldItem !is PaymentElementItem || newItem !is PaymentElementItem) {
                    return oldItem == newItem
                }
                val oldElementItem = oldItem as PaymentMethodElementWithValue
                val newElementItem = newItem as PaymentMethodElementWithValue
                return oldElementItem.paymentElement.availability?.isAvailable() == newElementItem.paymentElement.availability?.isAvailable() &&
                    oldElementItem.paymentElement.balance == newElementItem.paymentElement.balance
            }
            return oldItem.paymentMethod.availability?.isAvailable() == newItem.paymentMethod.availability?.isAvailable() &&
                oldItem.paymentMethod.balance == newItem.paymentMethod.balance
        }
        return false
    }

    /**
     * Any two FailInfoVO items count as having the same contents. Element values must also share
     * their element id before sameContent is consulted.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        if (oldItem is PaymentMethodItem2 && newItem is PaymentMethodItem2) {
            return PaymentMethodMatcher.sameContent(oldItem.paymentMethod, newItem.paymentMethod)
        }
        if (oldItem is PaymentMethodElementWithValue && newItem is PaymentMethodElementWithValue) {
            return oldItem.element.id == newItem.element.id &&
                PaymentMethodMatcher.sameContent(oldItem.paymentElement, newItem.paymentElement)
        }
        if (oldItem is FailInfoVO && newItem is FailInfoVO) {
            return true
        }
        return oldItem == newItem
    }
}
