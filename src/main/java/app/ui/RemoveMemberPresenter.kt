/*
 * Handles the remove-member selector. Each list result toggles the confirm button. A confirmed
 * MAIN state either finishes a single removal at once or asks for confirmation in a non-cancelable
 * dialog about the last selected member.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS373S0200000_14

class RemoveMemberPresenter(
    handler: BaseInviteTemplate,
    bridge: TimedInvitePolicy,
) : BaseContactPresenter(handler, bridge) {

    private val context = LazyFactory2.create { handler.getContext() }
    private val sessionId = LazyFactory2.create { bridge.sessionId }
    private val isSingleRemove = LazyFactory2.create { bridge.isSingleRemove }

    fun getSessionId(): String? = sessionId.value

    /**
     * No items are filtered and no count text is set; a non-empty result is enough to enable
     * confirm.
     */
    override fun dispatchActionEvent(result: ListResult) {
        val contacts = result.items ?: return
        handler.chatInfo?.submitItems(
            ModelEvent(
                listType = ListKind.MAIN,
                confirmEnabled = contacts.isNotEmpty(),
            ),
            false,
        )
    }

    override fun setAction(uw: StateResult) {
        super.setAction(uw)
        if (uw.isLoading || !uw.enabled || uw.type != ListKind.MAIN) return

        // In single-remove mode, a ContactEvent for the last member is posted (with an empty id if
        // there is none) and SuccessSheetState is shown, with no context or dialog needed.
        if (isSingleRemove.value == true) {
            EventBus2.post(ContactEvent(
                contactId = handler.chatInfo?.getCurrentPage()?.members?.lastOrNull()?.contactId ?: "",
            ))
            handler.chatInfo?.navigateTo(SuccessSheetState, null)
            return
        }

        val ctx = context.value ?: return
        handler.chatInfo?.let { sink ->
            val contact = sink.getCurrentPage()?.members?.lastOrNull()?.extraInfo?.get("contact") as? IMUser
                ?: return

            val builder = TextSheetBuilder(ctx).apply {
                setTitle2(ctx.getString(R.string.eo6, contact.displayName))
                setMessageRes(R.string.eo5)
                cancelable = false
                DialogHelper.configure(this, AwS373S0200000_14(contact, this@RemoveMemberPresenter, 134))
            }
            SheetDialog(builder).show()
        }
    }
}
