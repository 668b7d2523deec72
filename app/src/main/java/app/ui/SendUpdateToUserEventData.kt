/*
 * Gift update outcome: the gift id, the target user ids and a success flag.
 */
package app.ui

data class SendUpdateToUserEventData(
    val giftId: Long,
    val toUsers: List<Long>,
    val isSuccess: Boolean
)
