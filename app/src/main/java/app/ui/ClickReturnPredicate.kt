/*
 * Returns true only when action is "click" and target is "return".
 */
package app.ui

class ClickReturnPredicate(private val action: String, private val target: String) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return action == "click" && target == "return"
    }
}
