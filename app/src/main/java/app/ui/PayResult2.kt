/*
 * Immutable payment outcome record; payStatus defaults to -999 and toString labels it PayResult.
 */
package app.ui

data class PayResult2(
    val packageId: String = "",
    val msg: String = "",
    val payStatus: Int = -999,
    val payMessage: String = ""
) {
    override fun toString(): String =
        "PayResult(packageId=$packageId, msg=$msg, payStatus=$payStatus, payMessage=$payMessage)"
}
