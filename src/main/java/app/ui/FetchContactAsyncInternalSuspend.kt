/*
 * Starts a contact sync through IMContactManager and suspends until it returns.
 */
package app.ui

internal suspend fun fetchContactAsyncInternal() {
    IMContactManager.syncContacts()
}
