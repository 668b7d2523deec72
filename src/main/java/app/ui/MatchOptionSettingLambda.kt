/*
 * Suspending step that animates the scroll state by its maximum position, between trace markers.
 */
package app.ui

class MatchOptionSettingLambda(
    val scrollState: ScrollState9
) {

    suspend fun invokeSuspend() {
        TraceLogger.begin("MatchOptionSettingUIKt@6e5e.MatchOptionSettingUI$2$1")
        ScrollState9.animateScrollBy(scrollState, scrollState.getMaxPosition())
        TraceLogger.end("MatchOptionSettingUIKt@6e5e.MatchOptionSettingUI$2$1")
    }
}
