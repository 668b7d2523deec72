/*
 * Holds a numeric status code and message, printed as {code=..., msg=...}.
 */
package app.ui

data class ApiStatus(
    val code: Int,
    val msg: String
) {
    override fun toString(): String {
        return "{code=$code, msg=$msg}"
    }
}
