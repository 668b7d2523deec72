/*
 * Describes how one section's invite list is preloaded, how long the result lives and how it may
 * be reused.
 */
package app.ui

data class CoHostPreloadConfig(
    val preloadAction: Int,
    val biz: String = "biz_invite_list",
    val section: String,
    val ttlMillis: Long,
    val shouldUpdateCache: Boolean,
    val isClickPreload: Boolean,
    val isOneTimeUsable: Boolean
)
