/*
 * Result of an avatar creation: an optional task id and a success flag; the one-argument
 * constructor leaves the id null.
 */
package app.ui

data class AvatarCreationResponse(
    val taskId: String?,
    val isSuccess: Boolean,
) {
    constructor(isSuccess: Boolean) : this(null, isSuccess)
}
