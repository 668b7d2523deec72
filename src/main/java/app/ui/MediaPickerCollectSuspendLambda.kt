package app.ui

import Y.CollectorDispatcher

/**
 * SuspendLambda: combines snapshot flows of two observed values and collects
 * the combined flow into a collector built around [collector].
 */
private suspend fun MediaPickerList(
    pickModeFlow: ObservedValue<Int>,
    selectedCountFlow: ObservedValue<Int>,
    collector: UpdateTarget
) {
    TraceLogger.begin("MediaPickerListKt@5aa8.MediaPickerList\$2\$1\$1\$1")
    val obs1 = StateFactory9.createFlow { pickModeFlow.value }
    val obs2 = StateFactory9.createFlow { selectedCountFlow.value }
    // The combiner drops both values and yields Unit, so the collector learns only that one of the
    // two values changed.
    val combined = CombinedFlow(obs1, obs2, { a, b -> Unit })
    val state = FlowUtils.asFlowSource(combined)
    state.collect(CollectorDispatcher(collector, 8))
    TraceLogger.end("MediaPickerListKt@5aa8.MediaPickerList\$2\$1\$1\$1")
}
