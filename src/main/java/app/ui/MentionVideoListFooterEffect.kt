/*
 * Collects StateFactory3.snapshotFlow over viewModel, with EmitSwitch receiving viewModel and
 * mutableState, inside a TraceSection begin/end pair.
 */
package app.ui

import Y.EmitSwitch
import kotlin.jvm.internal.AwS550S0100000_23

suspend fun MentionVideoListFooterEffect(
    viewModel: PageLayout,
    mutableState: StateHolder<LoadMoreFrameLayout>,
) {
    TraceSection.begin("MentionVideoListPageKt@5e1a.MentionVideoListFooter\$1\$1")
    StateFactory3.snapshotFlow(AwS550S0100000_23(viewModel, 525)).collect(EmitSwitch(viewModel, mutableState, 7))
    TraceSection.end("MentionVideoListPageKt@5e1a.MentionVideoListFooter\$1\$1")
}
