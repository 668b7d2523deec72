/*
 * Holds the user id, link mic id and nickname of one mic participant.
 */
package app.ui

data class BusinessMicInfo(
    val userId: Long,
    val linkMicId: String,
    val nickname: String
)
