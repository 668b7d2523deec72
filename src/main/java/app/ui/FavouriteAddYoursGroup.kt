/*
 * Builds the parameter map for an add-yours favourite event from its three nullable fields, and
 * adds no extra parameters, so filteredParams gives the same content as keyParams.
 */
package app.ui

data class FavouriteAddYoursGroup(
    val addYoursId: Long? = null,
    val addYoursTitle: String? = null,
    val enterFrom: String? = null
) : ClaEvent {
    override fun keyParams(): Map<String, Any?> {
        return linkedMapOf<String, Any?>().apply {
            put("add_yours_id", addYoursId)
            put("add_yours_title", addYoursTitle)
            put("enter_from", enterFrom)
        }
    }

    override fun getExtraParam(): Map<String, Any?> = emptyMap()

    override fun checkExtraParamKey(): Boolean = false

    override fun filteredParams(): Map<String, Any?> = keyParams()
}
