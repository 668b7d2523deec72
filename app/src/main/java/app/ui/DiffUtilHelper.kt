/*
 * Compares runtime classes, so two diff items count as the same item exactly when their concrete
 * classes match.
 */
package app.ui

object DiffUtilHelper {
    fun isSameItemClass(listener: MediaSelectionListener, item: DiffItem2): Boolean {
        return listener.javaClass == item.javaClass
    }
}
