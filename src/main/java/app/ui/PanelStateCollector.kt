/*
 * Passes each panelStateFlow value from the view's model to a TaggedFlowCollector that wraps the
 * view, and suspends until collection ends.
 */
package app.ui

import Y.TaggedFlowCollector

import com.ss.android.ugc.aweme.im.sdk.chat.feature.reply.feature.feed.CommonFeedAssemInputView

suspend fun collectPanelState(
    view: CommonFeedAssemInputView,
) {
    view.viewModel.panelStateFlow.collect(TaggedFlowCollector(view, 19))
}
