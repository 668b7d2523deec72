/*
 * Decides item identity by equals. Contents compare ShopOrderInfo's class with itself, so they
 * always match.
 */
package app.ui

class OrderSubmitDiffCallback : ItemComparator<Any>() {

    override fun areContentsTheSame(p0: Any, p1: Any): Boolean {
        return ShopOrderInfo::class.java == ShopOrderInfo::class.java
    }

    override fun areItemsTheSame(p0: Any, p1: Any): Boolean {
        return p0 == p1
    }
}
