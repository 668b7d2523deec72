/*
 * Listens to the outcome of a message send. On error or success it may show a themed toast naming
 * the ice-breaker user, tagging the toast listener with 141 for error or 142 for success. On
 * success with sendIceBreaker set, it also launches an acknowledgement coroutine tagged
 * "ice_breaking_say_hi" for the conversation. The constructor flags decide whether the toast
 * appears, and the remaining send-lifecycle callbacks do nothing.
 */
package app.ui

import Y.ACListenerS129S0100000_10
import android.content.Context
import android.text.TextUtils
import com.ss.android.ugc.tiktok.lite.R

class IceBreakerTipHandler(
    private val forceShowTip: Boolean,
    private val shouldCheckSelectedMethod: (() -> Boolean)?,
    private val showTip: Boolean,
    private val context: Context?,
    private val sendIceBreaker: Boolean,
    private val iceBreakerUserName: String?,
    private val nicknameWithRelationIdentityTag: Boolean,
    private val showTipCallback: () -> Unit
) : SendListener {

    private fun showHintsDialog(listenerId: Int) {
        // Passes when forced, or when the selector callback exists and returns false; with a null
        // callback and no force the check is null == false, so no tip is shown.
        if (forceShowTip || shouldCheckSelectedMethod?.invoke() == false) {
            if (showTip) {
                val currentContext = this.context
                if (currentContext != null) {
                    val activity = TuxDialogHelper.findActivity(currentContext)
                    // No tip is shown when no activity is found for the context or when the user
                    // name is null or empty, since the message string is formatted with that name.
                    if (activity != null && !TextUtils.isEmpty(iceBreakerUserName)) {
                        val toastBuilder = ToastBuilder5(activity)
                        toastBuilder.setThemeRes(R.style.x2)
                        toastBuilder.setMessage(
                            currentContext.resources.getString(
                                R.string.jmv,
                                iceBreakerUserName
                            )
                        )
                        toastBuilder.params.gravity = 0
                        toastBuilder.params.yOffset = 0
                        // The bottom margin is 70 when the nickname carries a relation identity
                        // tag and 33 otherwise, passed through the dp conversion and then the px
                        // conversion.
                        toastBuilder.setBottomMargin(
                            DimensionUtils2.toPx(
                                DpConverter2.toDp(
                                    if (nicknameWithRelationIdentityTag) 70 else 33
                                )
                            )
                        )
                        toastBuilder.params.listener = ACListenerS129S0100000_10(
                            showTipCallback,
                            listenerId
                        )
                        toastBuilder.show()
                    }
                }
            }
        }
    }

    override fun onBatch(conversation: Conversation3?, messages: List<ChatMessage4?>?) {
    }

    override fun onCleared() {
    }

    override fun onError(conversation: Conversation3?, message: ChatMessage4?, error: ApiError2?) {
        showHintsDialog(141)
    }

    override fun onPending(conversation: Conversation3?, message: ChatMessage4?) {
    }

    override fun onStart(conversation: Conversation3?, message: ChatMessage4?) {
    }

    override fun onSuccess(conversation: Conversation3?, message: ChatMessage4?) {
        showHintsDialog(142)
        if (sendIceBreaker) {
            // The acknowledgement is launched on the shared scope and not awaited, so onSuccess
            // returns at once; a null conversation passes a null id.
            CoroutineLauncher6.launch(
                ScopeHolder.scope,
                null,
                null,
                DmSafetyNoticeAckSender(
                    2,
                    "ice_breaking_say_hi",
                    conversation?.conversationId,
                    null
                ),
                3
            )
        }
    }
}
