/*
 * Builds the list state for a loaded conversation: an optional pinned disclaimer, then the
 * session's messages wrapped as ServerMessage2 entries. The same item list is wrapped once in
 * OneShot and also passed to computeScrollPosition. The copied state then goes through
 * locateScrollTarget before it is returned.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel
import kotlin.jvm.functions.Function1
import unnamed.MessageConfig2
import unnamed.BotSessionRecord

class ConversationLoadLambda(
    val viewModel: MessageViewModel,
    val config: MessageConfig2?,
    val session: BotSessionRecord?,
    val btn: Long,
    val sourceId: Int,
    val enterMethod: String?,
) : Lambda2(1), Function1<MessageRepoState2, MessageRepoState2> {
    override fun invoke(state: MessageRepoState2): MessageRepoState2 {
        val logTag = config?.logTag ?: ""
        val itp = ArrayList<MessageListState>()

        val serverMessages: List<ServerMessage2> = if (session != null) {
            // The disclaimer is added only when the session does not hide it and isNotDefaultBot
            // is true for this sourceId and btn.
            if (!session.hideDisclaimer) {
                if (this.viewModel.isNotDefaultBot(this.sourceId, this.btn)) {
                    itp += AIBotPinnedDisclaimerMessage(0)
                }
            }

            // Only the last mapped message gets a locate style. With enterMethod
            // "click_see_conversation" it anchors at the bottom; any other value, including null,
            // anchors top partial. A null messages list gives an empty list.
            session.messages?.map { message ->
                ServerMessage2(
                    message = MessageMapper.toDisplayMessage(message),
                )
            }?.also { messages ->
                messages.lastOrNull()?.locatorConfig?.locatorStyle =
                    if (enterMethod == "click_see_conversation") LocateType.LOCATE_BOTTOM_MESSAGE else LocateType.LOCATE_TOP_PARTIAL_MESSAGE
            } ?: emptyList()
        } else {
            emptyList()
        }

        itp += serverMessages

        val listState = OneShot(itp)
        this.viewModel.computeScrollPosition(itp, ConversationSwitchType.SWITCH_CONVERSATION, PhaseParams())
        return this.viewModel.locateScrollTarget(state.copy(allCases = listState, logTag = logTag, hidePinBotDisclaimerView = session != null && session.hideDisclaimer))
    }
}
