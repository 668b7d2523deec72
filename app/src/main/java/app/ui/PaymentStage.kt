package app.ui

/** The stages of a purchase, in the order that a payment runs through them; a failure names its stage. */
enum class PaymentStage {
    PRE_CHECK,
    BIZ_TEMPLATE_FETCH,
    GP_PRODUCT_FETCH,
    BIZ_CREATE_ORDER,
    GP_PAYMENT,
    BIZ_CHECK_ORDER,
    QUERY_RESULT;

    /** The stage's number, as the duration tracking reports it. */
    fun getStage(): Int = ordinal
}
