/*
 * Immutable view state carrying a bind-card status, an error message with its action, and a
 * loading flag, all defaulting to null or false.
 */
package app.ui

data class CvvFillState(
    val changeBindCardStatus: BindCardStatus? = null,
    val errorMsg: String? = null,
    // feed back with errorMsg
    val errorAction: String? = null,
    val showLoading: Boolean = false
) : ViewState {
    override fun toString(): String {
        return "CCDCFillCVVState(changeBindCardStatus=$changeBindCardStatus, errorMsg=$errorMsg, " +
            "errorAction=$errorAction, showLoading=$showLoading)"
    }
}
