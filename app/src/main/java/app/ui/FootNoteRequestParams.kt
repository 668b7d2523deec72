/*
 * Value holding one sessionId string; copies compare equal when the ids match.
 */
package app.ui

data class FootNoteRequestParams(val sessionId: String)
