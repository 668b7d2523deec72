/*
 * Runs the collaborative-collection popup as a chat notice handler that applies only to
 * single-chat mode. It is enabled only when the collaborative flag holds and the host is not a
 * quick chat room. Both delegates are created lazily, so the sheet controller is built the first
 * time conditions reach it, or the popup is shown or dismissed. checkConditions rejects non-single
 * chats first, lets debug tasks through without asking the controller, and otherwise defers to the
 * controller's shouldShowSheet.
 */
package app.ui

import kotlin.jvm.internal.AwS537S0100000_10
import java.util.Collections

internal class CollaborativeCollectionPopupPlugin(
    private val host: ChatNoticeParams,
) : AbstractNoticeHandler<ChatNoticeTaskWrapper>(host) {

    private val cardDelegateLazy = LazyFactory2.create(AwS537S0100000_10(this, 2177))
    private val sheetControllerLazy = LazyFactory2.create(AwS537S0100000_10(this, 2176))

    override val noticeTypes: Set<ChatNoticeType>
        get() = noticeTypeSet

    override val isEnabled: Boolean
        get() = CollaborativeCollectionFlags.isCollaborativeEnabled() && !host.isQuickChatRoom

    override val handlerType: ChatNoticeReservedThree
        get() = cardDelegateLazy.value as ChatNoticeReservedThree

    override val actions: Set<ChatMode>
        get() = actionSet

    override suspend fun checkConditions(context: ChatNoticeTaskWrapper): NoticeResult = when {
        !host.sessionInfo.isSingleChat() -> NoticeResultFail("Not single chat")
        context.task.isDebugMode() -> NoticeResultOk
        !(sheetControllerLazy.value as CollaborativeSheetController).shouldShowSheet() ->
            NoticeResultFail("Check conditions failed")
        else -> NoticeResultOk
    }

    override fun onDismiss(context: ChatNoticeTaskWrapper) {
        with(sheetControllerLazy.value as CollaborativeSheetController) {
            val fragment = sheet
            // Dismissing a fragment after its state is saved throws, so a missing or state-saved
            // sheet is left alone, and the controller's own dismiss is skipped as well.
            if (fragment != null && !fragment.isStateSaved) {
                sheet?.dismiss()
                sheet = null
                dismiss()
            }
        }
    }

    override suspend fun show(context: ChatNoticeTaskWrapper) {
        (sheetControllerLazy.value as CollaborativeSheetController).show()
    }

    private val actionSet: Set<ChatMode> =
        Collections.singleton(ChatMode.SINGLE)

    private val noticeTypeSet: Set<ChatNoticeType> =
        Collections.singleton(ChatNoticeType.COLLABORATIVE_COLLECTION_POP_UP)

}
