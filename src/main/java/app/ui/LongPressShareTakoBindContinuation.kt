package app.ui

import Y.EffectEventCollector

/**
 * Collects [flow] for [binding] when it is present; the collection never completes.
 */
suspend fun LongPressShareTakoViewHolderKtsBindSecondContinuation(flow: ValueState<ButtonState6>?, binding: ButtonBinding) {
    TraceLogger.begin("LongPressShareTakoViewHolder@1db2.bind$2")
    // With no flow there is nothing to collect, so the trace closes here; otherwise it stays open.
    if (flow == null) {
        TraceLogger.end("LongPressShareTakoViewHolder@1db2.bind$2")
        return
    }
    flow.collect(
        EffectEventCollector(
            binding,
            1
        )
    )
}
