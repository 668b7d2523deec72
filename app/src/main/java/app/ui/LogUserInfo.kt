/*
 * Immutable record of a guest's link id, user id and trigger, compared by value as a data class.
 */
package app.ui

data class LogUserInfo(
    val linkId: String?,
    val userId: Long?,
    val trigger: String?
)
