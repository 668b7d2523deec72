/*
 * Predicate that returns true only when the stored action equals "click", compared
 * case-sensitively.
 */
package app.ui

class IsClickAction(private val action: String) : Function0<Boolean> {

    override fun invoke(): Boolean {
        return this.action == "click"
    }
}
