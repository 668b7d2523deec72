/*
 * Supplies five dubbing-authorization fields as snake_case parameters, and the filtered output
 * equals that key map while extra parameters stay empty.
 */
package app.ui

data class DubbingAuthorizationOperationParam(
    val enterFrom: String? = "personal_homepage",
    val clickType: String?,
    val actionType: String?,
    val groupId: String?,
    val pageType: String?,
) : ExtraParamsProvider {
    /**
     * Null fields stay in the map as null values, and enterFrom defaults to personal_homepage.
     */
    override fun keyParams(): Map<String, Any?> {
        return mapOf(
            "enter_from" to enterFrom,
            "click_type" to clickType,
            "action_type" to actionType,
            "group_id" to groupId,
            "page_type" to pageType,
        )
    }

    override fun getExtraParam(): Map<String, Any?> = mapOf()
    override fun checkExtraParamKey(): Boolean = false
    override fun filteredParams(): Map<String, Any?> =
        keyParams()
}
