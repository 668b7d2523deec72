/*
 * A view state holding an optional order summary. States are equal when their summaries are equal,
 * and a missing summary hashes to 0.
 */
package app.ui

class OrderSummaryState(
    val summaryVO: UsOrderSummaryItem? = null
) : ViewState {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderSummaryState) return false

        if (summaryVO != other.summaryVO) return false

        return true
    }

    override fun hashCode(): Int {
        return summaryVO?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "OrderSummaryState(summaryVO=$summaryVO)"
    }
}
