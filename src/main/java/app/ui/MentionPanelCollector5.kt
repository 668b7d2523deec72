/*
 * Passes each allMembersFlow value to a TaggedFlowCollector that wraps the delegate, and suspends
 * until collection ends.
 */
package app.ui

import Y.TaggedFlowCollector

import com.ss.android.ugc.aweme.mention.viewmodel.MentionPanelViewModel

suspend fun collectAllMembersFlow(
    model: MentionPanelViewModel,
    delegate: MentionPanelDelegate,
) {
    model.allMembersFlow.collect(TaggedFlowCollector(delegate, 26))
}
