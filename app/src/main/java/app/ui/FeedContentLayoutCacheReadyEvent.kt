/*
 * Carries one string id as a value-compared data class instance.
 */
package app.ui

data class FeedContentLayoutCacheReadyEvent(val awemeId: String)
