/*
 * Collects the holder's flow into a DispatchCollector built from scope, holder and 0, inside a
 * trace section.
 */
package app.ui

import Y.DispatchCollector

suspend fun BulletinBindCoroutine(
    scope: CoroutineContextHolder,
    holder: ToggleViewHolder
) {
    TraceLogger.begin("SharePanelBulletinBoardViewHolder@6bb.bind\$5")
    holder.flow.collect(DispatchCollector(scope, holder, 0))
    TraceLogger.end("SharePanelBulletinBoardViewHolder@6bb.bind\$5")
}
