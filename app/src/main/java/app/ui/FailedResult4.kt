/*
 * Failure outcome carrying a resource id, printed as Failed(resId=...).
 */
package app.ui

data class FailedResult4(val resId: String) : LabeledBase(resId) {
    override fun toString(): String = "Failed(resId=$resId)"
}
