package app.ui

/**
 * Holds an optional result code, null until set, and a MatchType callback.
 */
class MatchResultHolder : ChannelHolder() {
    var resultCode: Int? = null
    var resultCallback: (MatchType) -> Unit = {}
}
