/*
 * Invoking it returns true only for the action string "click".
 */
package app.ui

class ClickEventPredicate(private val action: String) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return action == "click"
    }
}
