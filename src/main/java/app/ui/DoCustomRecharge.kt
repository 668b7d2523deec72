/*
 * Stateless recharge event; any two instances compare equal and print the same fixed text.
 */
package app.ui

class DoCustomRecharge : RechargeEvent2() {
    override fun equals(other: Any?): Boolean = this === other || other is DoCustomRecharge

    override fun hashCode(): Int = throw NullPointerException()

    override fun toString(): String = "DoCustomRecharge(data=null)"
}
