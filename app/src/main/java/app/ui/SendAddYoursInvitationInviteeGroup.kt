/*
 * Holds invitee count, uid and follow status as EventParam3 parameters, all exposed through
 * keyParams with no extra params.
 */
package app.ui

data class SendAddYoursInvitationInviteeGroup(
    val inviteeCnt: String? = null,
    val inviteeUid: String? = null,
    val followStatus: String? = null
) : EventParam3 {

    override fun checkExtraParamKey(): Boolean = false

    override fun filteredParams(): Map<String, Any?> = keyParams()

    override fun getExtraParam(): Map<String, Any?> = emptyMap()

    /**
     * Builds an insertion-ordered map with snake_case keys; null fields stay in as null values.
     */
    override fun keyParams(): Map<String, Any?> {
        val map = LinkedHashMap<String, Any?>()
        map["invitee_cnt"] = inviteeCnt
        map["invitee_uid"] = inviteeUid
        map["follow_status"] = followStatus
        return map
    }
}
