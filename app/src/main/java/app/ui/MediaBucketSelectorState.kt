/*
 * Immutable state holding the list of media buckets to choose from.
 */
package app.ui

data class MediaBucketSelectorState(val mediaBuckets: List<MediaBucket>)
