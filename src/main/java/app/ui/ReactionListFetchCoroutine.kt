/*
 * Passes one query result to the reaction list sheet by emitting the nullable integer and the user
 * together as a Pair on the model's eventFlow.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.sdk.chat.feature.reaction.reactionlist.IMReactionListSheetViewModel

internal class ReactionListFetchCoroutine(
    private val model: IMReactionListSheetViewModel,
    private val integer: Integer?,
    private val user: IMUser
) {
    suspend fun execute() {
        TraceLogger.begin("IMReactionListSheetViewModel@12da.remoteFetchCallback\$1\$onQueryResult\$1")

        // emit may suspend until the flow accepts the pair.
        model.eventFlow.emit(Pair(integer, user))

        TraceLogger.end("IMReactionListSheetViewModel@12da.remoteFetchCallback\$1\$onQueryResult\$1")
    }
}
