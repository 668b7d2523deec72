/*
 * Hooks notified when the shop-bag animation starts and when its shrink step finishes.
 */
package app.ui

interface ShopBagAnimCallback {
    fun onAnimStart(predicate: () -> Unit)
    fun onShrinkDone()
}
