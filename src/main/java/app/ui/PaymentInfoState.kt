/*
 * A view state whose paymentInfoList is always null, because it is a val initialised to null. The
 * flags argument is ignored, so every instance equals every other and hashes to 0.
 */
package app.ui

class PaymentInfoState(@Suppress("UNUSED_PARAMETER") flags: Int) : ViewState {

    /**
     * Lets callers build the state without arguments by passing 0, which has no effect.
     */
    constructor() : this(0)

    val paymentInfoList: BonusItem? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentInfoState) return false

        if (paymentInfoList != other.paymentInfoList) return false

        return true
    }

    override fun hashCode() = paymentInfoList?.hashCode() ?: 0

    override fun toString(): String {
        return "PaymentInfoState(paymentInfoListVO=$paymentInfoList)"
    }
}
