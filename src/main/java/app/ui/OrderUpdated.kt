/*
 * Payment result that carries an updated purchase; resultDetail just returns resultMessage.
 */
package app.ui

data class OrderUpdated(
    override val resultCode: Int,
    val resultMessage: String,
    val purchase: Purchase2
) : PaymentResult3 {
    override val resultDetail: String
        get() = resultMessage

    override fun toString(): String =
        "Updated(resultCode=$resultCode, resultMessage=$resultMessage, purchase=$purchase)"
}
