/*
 * Collects the status holder's original-text flow, returning quietly if the holder or flow is
 * null.
 */
package app.ui

import Y.StateEventCollector

suspend fun descObserveStates(view: NewVideoDescDelegate) {
    val holder = view.descAssem.statusHolder() ?: return
    val flow = holder.originalTextLiveData ?: return

    flow.collect(StateEventCollector(view, 32))
}
