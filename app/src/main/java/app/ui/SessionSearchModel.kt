/*
 * Ties one session id to a mutable ecom flag and a query list.
 */
package app.ui

data class SessionSearchModel(
    val endToEndSessionId: Long,
    var hasEcomIntent: Boolean? = null,
    val queryList: MutableList<String> = mutableListOf()
)
