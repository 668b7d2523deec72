/*
 * AutoPickState meaning long loading is needed; reason holds a short code such as FIRST_USE.
 */
package app.ui

/**
 * 需要长加载
 */
data class RequiredResult(
    val reason: String = ""
) : AutoPickState() {
    override fun toString(): String = "Required(reason=$reason)"
}
