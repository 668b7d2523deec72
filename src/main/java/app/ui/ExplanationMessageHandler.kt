/*
 * Handles live shopping messages of types 1001 and 1002 by reading the atom actions under action
 * key 1. A 1002 action invokes the clear callback. Otherwise a 1001 action records the receipt
 * time, samples the delay decision, calls onStart and launches showPopCard on the fast main
 * dispatcher.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.ext.ECommerceMessage
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.PopProductResp
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import webcast.data.oec_msg.OecLiveShoppingMessageV2

class ExplanationMessageHandler(
    val presenter: PopupCardPresenter,
    val requester: PopCardRequester,
    val index: Int,
    val extraParams: Map<String, String>?,
    val onClearAction: () -> Unit,
    val onError: ((String) -> Unit)?,
    val onStart: () -> Unit,
    val productCallback: ((PopProductResp?, Boolean, Boolean, ECommerceMessage, Boolean)
        -> Unit)?,
    val onResult: ((Boolean) -> Unit)?,
    val shouldDelay: () -> Boolean,
) : EcomLiveMessageHandler() {

    override fun messageTypes(): List<Int> {
        return listOf(1001, 1002)
    }

    override fun priority(): Long {
        return 1L
    }

    override fun handleShopping(liveMessage: OecLiveShoppingMessageV2): Boolean {
        // The clear pass runs over all atom actions first, so a message carrying both 1002 and
        // 1001 only clears and never starts a card.
        liveMessage.actions[1L]?.atomActions?.forEach { atomAction ->
            if (atomAction.type == 1002) {
                onClearAction.invoke()
                return true
            }
        }
        liveMessage.actions[1L]?.atomActions?.forEach { atomAction ->
            if (atomAction.type == 1001) {
                val start = System.currentTimeMillis()
                presenter.roomContext.trackingParams.record(System.currentTimeMillis(), "client_received_time")
                // The delay decision is sampled once here, before onStart, and handed to the
                // coroutine through a mutable reference that defaults to false.
                val shouldDelayParam = Ref.BooleanRef()
                if (shouldDelay()) {
                    shouldDelayParam.element = true
                }
                onStart()
                CoroutineScope(DispatcherHolder2.fastMainDispatcher).launch {
                    showPopCard(shouldDelayParam, liveMessage, start)
                }
                return true
            }
        }
        // Returned when key 1 is missing or holds no 1001 or 1002 action, leaving the message to
        // other handlers.
        return false
    }

    override fun message() {
    }
}
