/*
 * Live-entry variant of FeedItem11 that wraps one VideoInfo9.
 */
package app.ui

data class LiveItemState(val item: VideoInfo9) : FeedItem11() {
    /**
     * Prints a short Live label instead of the class name.
     */
    override fun toString(): String = "Live(item=$item)"
}
