/*
 * Wraps a list of result states, which defaults to empty.
 */
package app.ui

data class AuthResult2(
    val status: List<ResultState7> = emptyList()
) {
    override fun toString(): String = "AuthResult(status=$status)"
}
