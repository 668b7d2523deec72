/*
 * Fetches the sheet's reactions for its target message from the view model, then switches to the
 * main dispatcher to run UpdateReactionListJob with them, inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.feature.reaction.reactionlist.IMReactionListSheet
import com.ss.android.ugc.aweme.im.sdk.chat.feature.reaction.reactionlist.IMReactionListSheetViewModel

suspend fun IMReactionListSheet.updateReactionListAdapter() {
    TraceSection.begin("IMReactionListSheet@161c.updateReactionListAdapter$1")
    val list = IMReactionListSheetViewModel.getReactionsFor(getViewModel(), targetMessage)
    CoroutineLauncher6.withContext(Dispatchers2.mainDispatcher, UpdateReactionListJob(this, list, null))
    TraceSection.end("IMReactionListSheet@161c.updateReactionListAdapter$1")
}
