/*
 * Holds the inputs for a group-creation call: member uids plus optional type, business, naming and
 * extension fields with defaults.
 */
package app.ui

data class CreateGroupRequest(
    val uidList: List<String>,
    val bizType: AccessCriteriaType = AccessCriteriaType.UNKNOWN,
    val groupType: GroupType2 = GroupType2.NORMAL_GROUP_CHAT,
    val biz: String? = null,
    val channel: String? = null,
    val bizExtMap: Map<String, Any>? = null,
    val uniqueId: String? = null,
    val name: String? = null,
    val description: String? = null
)
