/*
 * Predicate that returns true only when the stored action string equals "click".
 */
package app.ui

class ClickActionCheck3(private val action: String) : () -> Boolean {

  override fun invoke(): Boolean = this.action == "click"
}
