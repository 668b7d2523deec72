/*
 * Waits 350 ms, then reselects the panel's last effect if one is recorded, all inside a named
 * trace section.
 */
package app.ui

import kotlinx.coroutines.delay

/** ChildEffectButtonComponent.handleSwitchFromPhotoMode (first coroutine continuation). */
private suspend fun childEffectSwitchContinuation(panel: BeautyComponent) {
    TraceSection.begin("ChildEffectButtonComponent@45ab.handleSwitchFromPhotoMode\$1")
    delay(350)
    val last = panel.lastEffect
    // A null lastEffect skips reselection, and the trace section is still closed afterwards.
    if (last != null) {
        panel.selectEffect2(last)
    }
    TraceSection.end("ChildEffectButtonComponent@45ab.handleSwitchFromPhotoMode\$1")
}
