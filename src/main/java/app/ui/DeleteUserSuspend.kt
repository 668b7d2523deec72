/*
 * Turns a string user id into a validated number and asks IMContactManager to delete it.
 */
package app.ui

internal suspend fun deleteUser(uid: String?) {
    val uidValue = uid?.toLongOrNull().takeIf { isValidUserId(it) }
    IMContactManager.deleteUser(uidValue)
}
