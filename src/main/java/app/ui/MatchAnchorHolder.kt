/*
 * Holds an anchor id and a callback that takes a MatchType.
 */
package app.ui

class MatchAnchorHolder : ChannelHolder() {
    var anchorId: Long = 0L
    var anchorCallback: (MatchType) -> Unit = {}
}
