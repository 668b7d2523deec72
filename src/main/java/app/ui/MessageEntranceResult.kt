/*
 * Pairs message entrance params with users, a match type and an integer invite type.
 */
package app.ui

data class MessageEntranceResult constructor(
    val params: MessageEntranceParams,
    val listUser: List<MatchUser?>,
    val resultType: MatchType,
    val inviteType: Int
)
