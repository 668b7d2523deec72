package app.ui

/** Matches photo items, except create_playlist items while the flag is on. */
class CreatePlaylistFilter : (AwemeFeedItem) -> Boolean {
    override fun invoke(item: AwemeFeedItem): Boolean {
        val aweme = item.aweme
        if (!PhotoCheck.isPhoto(aweme)) return false
        // Photo items are rejected only for create_playlist, and only while the flag is on.
        return !(FixAddToPlaylistPhotoPreviewFlag.enabled && item.eventType == "create_playlist")
    }
}
