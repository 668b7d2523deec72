/*
 * Predicate that is true only when the stored action is exactly "click".
 */
package app.ui

class ClickActionCheck(private val action: String) : () -> Boolean {
    override fun invoke(): Boolean = action == "click"
}
