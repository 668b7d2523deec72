package app.ui

/**
 * Keeps the registered player hosts and looks up the player tag among them.
 */
object PlayerTagRegistry {

    val players = mutableListOf<LivePlayerHost>()

    var isInLiveTab = false

    /**
     * Uses the first registered host that is a live player view; null if none matches.
     */
    fun getPlayerTag(isSmallWindow: Boolean): String? {
        val player = CollectionHelper.findFirst(players) { it.isLivePlayerView() }.first
        val tag = player?.getTag(isSmallWindow)
        return tag
    }

    fun onContainerResume(isContainerKeepLive: Boolean) {
        players.forEach {
            it.onContainerResume(isContainerKeepLive)
        }
    }
}
