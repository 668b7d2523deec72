package app.ui

/**
 * Holds the current MatchType and widget mode, starting at UNKNOWN and NONE.
 */
class MatchStateHolder : ChannelHolder() {
    var matchTypeCallback: (MatchType) -> Unit = {}
    var matchType: MatchType = MatchType.UNKNOWN
    var widgetMode: MatchWidgetMode = MatchWidgetMode.NONE
}
