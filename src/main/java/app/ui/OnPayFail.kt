/*
 * Event subclassing RechargeEvent2 with error codes, optional mapped text, an exception and a
 * report flag.
 */
package app.ui

data class OnPayFail(
    val action: Int = 0,
    val errorCode: Int = 0,
    val detailCode: Int = 0,
    val mappedErrorCode: String? = null,
    val mappedErrorMessage: String? = null,
    val payException: Any? = null,
    val reportEvent: Boolean = false,
) : RechargeEvent2()
