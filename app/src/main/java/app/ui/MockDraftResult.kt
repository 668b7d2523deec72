/*
 * Carries the creation id and template url read from an edit intent.
 */
package app.ui

data class MockDraftResult(val creationId: String, val templateUrl: String)
