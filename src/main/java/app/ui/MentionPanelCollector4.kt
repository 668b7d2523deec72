/*
 * Passes each recentFlow value to a TaggedFlowCollector that wraps the delegate, and suspends
 * until collection ends.
 */
package app.ui

import Y.TaggedFlowCollector

import com.ss.android.ugc.aweme.mention.viewmodel.MentionPanelViewModel

suspend fun collectRecentFlow(
    model: MentionPanelViewModel,
    delegate: MentionPanelDelegate,
) {
    model.recentFlow.collect(TaggedFlowCollector(delegate, 25))
}
