/*
 * Carries one optional string, null by default, so callers may omit it.
 */
package app.ui

data class AddYoursConsumeExtra(val enterFromBeforeDetailPage: String? = null)
