/*
 * Stateless payment-success event; any two instances compare equal and print one fixed text.
 */
package app.ui

class OnPaySuccess : RechargeEvent2() {
    override fun equals(other: Any?): Boolean = this === other || other is OnPaySuccess

    override fun hashCode(): Int = throw NullPointerException()

    override fun toString(): String = "OnPaySuccess(diamond=null, result=null, reportEvent=false)"
}
