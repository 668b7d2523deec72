/*
 * Pairs a startAt value with the preload task for a GroupSkylightCache.
 */
package app.ui

data class PreloadingGroupData(val startAt: Long, val task: PreloadTask<GroupSkylightCache>)
