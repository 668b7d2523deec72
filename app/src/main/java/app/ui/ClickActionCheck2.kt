/*
 * Returns true only when the stored action string is exactly "click", matched case-sensitively.
 */
package app.ui

class ClickActionCheck2(private val action: String) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return action == "click"
    }
}
