package Y

import X._02e8
import X._02uD
import android.view.View
import app.ui.ContactsState
import app.ui.EffectCreatorVisibility
import app.ui.ListUtils17
import app.ui.LoadedContactsState
import app.ui.LoadingState19
import app.ui.NotLoadedState
import app.ui.PiListData
import app.ui.PiListResult
import app.ui.ViewUtils5
import com.ss.android.ugc.aweme.IMAiGroupShotConfig
import com.ss.android.ugc.aweme.contactselect.ContactSelectViewModel
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel.BaseActionViewModel
import com.ss.android.ugc.profile.business.effect.EffectProfileListFragment
import com.ss.android.ugc.tiktok.lite.R
import kotlin.collections.IndexedValue
import kotlin.jvm.internal.AwS25S0001000_14

/**
 * Flow collector that runs one of several collector bodies, chosen by [kind],
 * on the two captured values [first] and [second].
 */
class SwitchingFlowEmitter(
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    @JvmField val kind: Int
) : _02e8<Any?> {

    /**
     * The branch is picked from kind, which is fixed at construction. A kind outside 0..12 matches
     * no branch, so the value is dropped and nothing is emitted. Each branch casts first and
     * second to its own types, so a kind paired with the wrong captured values throws
     * ClassCastException on the first emit.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> checkSelectedContact(value)
            1 -> checkBulletinSelected(value)
            2 -> updateContactSelected(value)
            3 -> updateSelectable(value)
            4 -> handlePiListResult(value)
            5 -> emitIndexed(value)
            6 -> dispatchConversations(value)
            7 -> updateEffectCreator(value)
            8 -> filterContacts(value)
            9 -> emitAdmin(value)
            10 -> logSubscribe(value)
            11 -> emitIfSame(value)
            12 -> updateBlockTitle(value)
        }
    }

    // kind = 0
    private suspend fun checkSelectedContact(value: Any?) {
        val collector = first as _02e8<Any?>
        val holder = second as app.ui.ShareContactViewHolder3
        // Membership is checked against the view model's selection as it stands when each value
        // arrives. The holder flag is written before the emit, so downstream collectors see the
        // holder already updated.
        val isSelected = value in holder.viewModel.selectedContacts()
        holder.isChecked = isSelected
        collector.emit(isSelected)
    }

    // kind = 1
    private suspend fun checkBulletinSelected(value: Any?) {
        val collector = first as _02e8<Any?>
        val holder = second as app.ui.ToggleViewHolder
        // Same check as kind 0, but the result is stored in the toggle holder's flag before the
        // Boolean is forwarded.
        val isSelected = value in holder.viewModel.selectedContacts()
        holder.isToggled = isSelected
        collector.emit(isSelected)
    }

    // kind = 2
    private suspend fun updateContactSelected(value: Any?) {
        val collector = first as _02e8<Any?>
        val holder = second as app.ui.ShareContactViewHolder2
        val isSelected = value in holder.viewModel.selectedContacts()
        holder.isSelected = isSelected
        collector.emit(isSelected)
    }

    // kind = 3
    private suspend fun updateSelectable(value: Any?) {
        val collector = first as _02e8<Any?>
        val config = second as app.ui.ShareContactViewHolder2
        // The emitted Boolean is the negation of isSelectable for this contact. A value that is
        // not an IMContact throws ClassCastException.
        val enabled = !config.isSelectable(value as com.ss.android.ugc.aweme.im.contacts.api.model.IMContact)
        collector.emit(enabled)
    }

    // kind = 4
    private suspend fun handlePiListResult(value: Any?) {
        val result = value as app.ui.AsyncState
        // Only Success4 and ErrorResult reach the completion block. Any other AsyncState is
        // ignored, so the bridge call gets no answer from this value.
        if (result is app.ui.Success4) {
            val completion = first as com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
            val holder = second as app.ui.BridgeSdkHolder
            val sdkContext = holder.IBridgeSdkContext
            // A null sdk context gives a null container ID, which is passed to createModel as is.
            val cid = sdkContext?.containerID
            val model = app.ui.ModelFactory.createModel(
                PiListResult::class.java,
                cid
            )
            val piListResult = model as PiListResult
            val data = result.value as PiListData
            // Both lists are copied from the success payload onto the model before onSuccess hands
            // the model to the completion block.
            piListResult.piList = data.piList
            piListResult.extraPiList = data.extraPiList
            app.ui.BridgeCallbacks.onSuccess(
                completion,
                model as com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel
            )
        } else if (result is app.ui.ErrorResult) {
            // The failure message is the error's toString. The other literal arguments are passed
            // through unchanged.
            app.ui.BridgeCallbacks.onFailure(
                first as com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock,
                0,
                result.error.toString(),
                null,
                4
            )
        }
    }

    // kind = 5
    private suspend fun emitIndexed(value: Any?) {
        val collector = first as _02e8<Any?>
        val counter = second as _02uD
        // This is a post-increment, so the index emitted is the counter's value before this call.
        // A counter starting at 0 yields 0, 1, 2 and so on. Emitters that share the counter object
        // continue one sequence.
        val index = counter.element++
        if (index < 0) {
            // A negative index only appears after the Int counter wraps. A counter at 2147483647
            // emits that index and becomes -2147483648, and the next call throws here.
            throw ArithmeticException("Index overflow has happened")
        }
        val indexed = IndexedValue(index, value)
        collector.emit(indexed)
    }

    // kind = 6
    private suspend fun dispatchConversations(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val keys = value as kotlin.collections.List<String>
        // Every key gets the same biz type. An empty list still dispatches an empty key list to
        // each observer.
        val conversationKeys = keys.map { key ->
            app.ui.ConversationKey(app.ui.ImBizType.TIKTOK_SOCIAL_IM, key)
        }
        val updater = first as app.ui.ChatListStoryFriendAnniversaryUpdater
        val context = second as app.ui.ChatPageContext
        val observers = updater.getObservers()
        // Observers are called in the order getObservers returns them, each with the same context,
        // page name and page type.
        observers.forEach { dispatcher ->
            dispatcher.dispatch(context, conversationKeys, updater.pageName, updater.pageType)
        }
    }

    // kind = 7
    private suspend fun updateEffectCreator(value: Any?) {
        // GONE does nothing, so this collector never hides the view. Only EFFECT_CREATOR touches
        // it.
        when (value as EffectCreatorVisibility) {
            EffectCreatorVisibility.GONE -> { /* no-op */ }
            EffectCreatorVisibility.EFFECT_CREATOR -> {
                val creatorView = (first as View).findViewById<View>(R.id.bi2)
                // If the root view has no such child, the value is ignored.
                if (creatorView != null) {
                    ViewUtils5.setClickListener(
                        DispatchingClickListener(first as View, second as EffectProfileListFragment, 44),
                        creatorView
                    )
                    // Passing 0 matches View.VISIBLE, so the view is shown after its click
                    // listener is attached.
                    ViewUtils5.setVisibility(0, creatorView)
                }
            }
        }
    }

    // kind = 8
    // Narrows loaded contacts to those accepted by the selecting config's filter.
    private suspend fun filterContacts(value: Any?) {
        val state = value as ContactsState
        val stateFlow = (first as ContactSelectViewModel).contactsStateFlow
        val selecting = second as IMAiGroupShotConfig.ContactSelectConfig.Selecting
        // This loop reads the current state, builds the next one and retries if another writer
        // changed the flow in between. Because next does not depend on current, a retry rebuilds
        // the same state. The loop only makes the write atomic.
        do {
            val current = stateFlow.value
            val next = when (state) {
                // Loading and not-loaded states pass through unchanged. A loaded state keeps only
                // the contacts the filter accepts, so 5 contacts with 2 accepted become a
                // LoadedContactsState of 2.
                LoadingState19, NotLoadedState -> state
                is LoadedContactsState -> LoadedContactsState(
                    ListUtils17.toList(state.contacts.filter { contact -> selecting.contactFilter.filter.invoke(contact) })
                )
            }
        } while (!stateFlow.compareAndSet(current, next))
    }

    // kind = 9
    private suspend fun emitAdmin(value: Any?) {
        val collector = first as _02e8<Any?>
        val helper = second as app.ui.GroupInfoHelper
        // The value must be a Conversation3. isAdmin's Boolean is forwarded for every value, true
        // or false.
        val isAdmin = helper.isAdmin(value as app.ui.Conversation3)
        collector.emit(isAdmin)
    }

    // kind = 10
    private suspend fun logSubscribe(value: Any?) {
        // The log line holds the event name and the raw value, and is written before the callback
        // runs.
        app.ui.StringBuilderUtils.log(
            app.ui.StringBuilderUtils.newBuilder()
                .append("subscribe State : ")
                .append((first as app.ui.AdTrackEvent).name)
                .append(" it=")
                .append(value)
        )
        val callback = second as Function0<*>
        app.ui.SearchAdDebugLogRef.value
        // The callback runs once for each value collected, after the log line.
        callback.invoke()
    }

    // kind = 11
    private suspend fun emitIfSame(value: Any?) {
        val collector = first as _02e8<Any?>
        val event = second as app.ui.AdTrackEvent
        // This is reference equality, so only the exact captured event instance is forwarded. An
        // equal but distinct object is dropped.
        if (value === event) {
            collector.emit(value)
        }
    }

    // kind = 12
    private suspend fun updateBlockTitle(value: Any?) {
        // The reference is set before the title is chosen, so other readers see the latest user,
        // including null.
        val lastUser = first as java.util.concurrent.atomic.AtomicReference<Any?>
        lastUser.set(value as com.ss.android.ugc.aweme.im.contacts.api.model.IMUser?)
        // A null user or an unblocked user selects jf5. Only a non-null blocked user selects jf_.
        val user = value as com.ss.android.ugc.aweme.im.contacts.api.model.IMUser?
        val title = if (user != null && user.isBlock()) {
            com.ss.android.ugc.tiktok.lite.R.string.jf_
        } else {
            com.ss.android.ugc.tiktok.lite.R.string.jf5
        }
        val viewModel = second as BaseActionViewModel<Any?>
        // The chosen string resource is passed with the literal 16 into the new state given to
        // setState.
        viewModel.setState(AwS25S0001000_14(title, 16))
    }
}
