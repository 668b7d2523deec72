/*
 * run() opens a trace section, takes the flow from AwemeHelper.translationFlow(), and wraps it
 * first in CaptionStateFlowFilter and then in CaptionStateMapFlow. It collects the result into a
 * MultiCollector built from the controller.
 */
package app.ui

import Y.MultiCollector

class CaptionDisplayCollector(
    val controller: CaptionDisplayStateController
) {

    suspend fun run() {
        TraceSection.begin(
            "CaptionDisplayStateController@662c.<init>\$3"
        )
        val overrideFlow = AwemeHelper.translationFlow()
        val filteredFlow = CaptionStateFlowFilter(overrideFlow, controller)
        val mappedFlow = CaptionStateMapFlow(filteredFlow)
        // collect suspends until the flow completes, so the trace section covers the whole
        // collection. The section closes only when collect returns normally.
        mappedFlow.collect(MultiCollector(controller, 3))
        TraceSection.end(
            "CaptionDisplayStateController@662c.<init>\$3"
        )
    }
}
