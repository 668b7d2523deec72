/*
 * Carries one nullable string id with value-based equality and hashing.
 */
package app.ui

data class JoinedGroupSuccessEvent(val awemeId: String?)
