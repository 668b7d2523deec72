/*
 * Passes each queryFlow value to a TaggedFlowCollector that wraps the delegate, and suspends until
 * collection ends.
 */
package app.ui

import Y.TaggedFlowCollector

import com.ss.android.ugc.aweme.mention.viewmodel.MentionPanelViewModel

suspend fun collectQueryFlow(
    model: MentionPanelViewModel,
    delegate: MentionPanelDelegate,
) {
    model.queryFlow.collect(TaggedFlowCollector(delegate, 24))
}
