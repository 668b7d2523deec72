/*
 * Immutable record of entry, conversation and process identifiers passed as a ChannelSource; the
 * last three fields have defaults.
 */
package app.ui

data class ActionBarHierarchyData(
    val enterFrom: String,
    val enterMethod: String,
    val conversationId: String,
    val processId: String,
    val chatTypeForET: String,
    val toUserId: String = "",
    val trafficType: String? = null,
    val extrasInfoMobParams: String? = null
) : ChannelSource
