/*
 * Reports the begin and finish of each message send to the event reporter. On failure, it routes
 * on the error's check value: REJECT_NO_TIP messages are collected on the sender component, and
 * REJECT_DOUBLE_CHECK notifies the pigeon dependency.
 */
package app.ui

import com.bytedance.tts.pigeon.GECPigeon
import com.bytedance.tts.pigeon.paas.detailpage.component.impl.message.PigeonMessageSenderComponent
import kotlin.jvm.internal.AwS590S0100000_28
import kotlin.jvm.internal.AwS77S0210000_28

class MessageSendCallback3(
    private val component: PigeonMessageSenderComponent,
    private val pigeon: GECPigeon,
) : SendMessageListener {
    override fun onSendFailed(message: Message2, error: ApiError?) {
        // With a null error, toString on the null result gives the text null rather than throwing.
        val checkValue: String = error?.check.toString()
        Pigeon.getDepend().getEventReporter().report(
            "rd_im_message_send_finish",
            AwS77S0210000_28(error, message, false, 1)
        )
        when (checkValue) {
            RejectReason.REJECT_NO_TIP.value -> {
                component.rejectedNoTipMessages.add(message)
            }

            RejectReason.REJECT_DOUBLE_CHECK.value -> {
                pigeon.pigeonDepend.onSendRejected()
            }
        }
        // This check is independent of the check value, so a double-check rejection of such a
        // message calls onSendRejected twice.
        if (message.msgType == 10000) {
            pigeon.pigeonDepend.onSendRejected()
        }
    }

    override fun onSendSuccess(message: Message2) {
        Pigeon.getDepend().getEventReporter().report(
            "rd_im_message_send_finish",
            AwS77S0210000_28(null, message, true, 1)
        )
    }

    override fun onSendBegin(message: Message2) {
        Pigeon.getDepend().getEventReporter().report(
            "rd_im_message_send_begin",
            AwS590S0100000_28(message, 33)
        )
    }
}
