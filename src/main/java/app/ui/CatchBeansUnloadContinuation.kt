/*
 * Removes the game effect of a CatchBeansGameComponent inside a named trace section, first logging
 * the stop under the "match_game_component" tag.
 */
package app.ui

import com.bytedance.android.live.liveinteract.competition.game.component.CatchBeansGameComponent

/** CatchBeansGameComponent.onUnload (first coroutine continuation). */
private suspend fun catchBeansUnloadContinuation(component: CatchBeansGameComponent) {
    TraceSection.begin("CatchBeansGameComponent@7e04.onUnload\$1")
    Logger20.log("match_game_component", "stop game on IO")
    component.removeGameEffect()
    TraceSection.end("CatchBeansGameComponent@7e04.onUnload\$1")
}
