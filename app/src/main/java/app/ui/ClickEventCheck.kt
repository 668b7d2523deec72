/*
 * Returns true only when the given action is exactly "click".
 */
package app.ui

class ClickEventCheck(private val action: String) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return action == "click"
    }
}
