package app.ui

/**
 * useCache defaults to false. toString labels this class RequestParams, not RequestParams4.
 */
data class RequestParams4(
    val roomId: String,
    val typeList: List<Int>,
    val useCache: Boolean = false
) {
    // Keeps the original "RequestParams" label in the string form
    override fun toString(): String = "RequestParams(roomId=$roomId, typeList=$typeList, useCache=$useCache)"
}
