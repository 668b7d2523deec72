/*
 * Reports whether the stored action equals "click"; a null action gives false.
 */
package app.ui

class IsClickFunction(
    private val action: String?
) : Function0<Boolean> {
    override fun invoke() = action == "click"
}
