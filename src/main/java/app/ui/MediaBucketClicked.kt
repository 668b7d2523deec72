/*
 * Carries the media bucket a user picked as a page action.
 */
package app.ui

data class MediaBucketClicked(
    val mediaBucket: MediaBucket
) : MediaPickerPageAction(false)
