/*
 * Turns the fragment's main-tab source into a flow and collects it into a collector bound to that
 * fragment, inside a trace section.
 */
package app.ui

import Y.TaggedFlowCollector

suspend fun observeMainTabChange(fragment: ShootStickerFragment) {
    TraceLogger.begin("EffectFinishComponentImpl@dacc.observeMainTabChange\$1")
    val flow = FlowUtils.asFlow(fragment.mainTabSource)
    flow.collect(TaggedFlowCollector(fragment, 9))
    TraceLogger.end("EffectFinishComponentImpl@dacc.observeMainTabChange\$1")
}
