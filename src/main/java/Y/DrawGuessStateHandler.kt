/*
 * Consumes the result of a word audit for a draw-guess start fragment, with kind choosing the
 * path: 0 handles a BaseResponse, 1 a Throwable, and any other kind does nothing. Both paths
 * record the outcome through the fragment's logWordAudit with the stored keyword. A successful
 * response while a start is pending puts the submit button into loading and hands an action to
 * DrawGuessManager.execute.
 */
package Y

import X.ActionButton4
import X.ApiServerException
import X.Consumer2
import X.DrawGuessManager
import X.EncodedString
import X.TextUtils6
import X.TraceSection

import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.interaction.drawguess.ui.DrawGuessStartFragment

import kotlin.jvm.internal.AwS565S0100000_3

class DrawGuessStateHandler(
    var fragment: DrawGuessStartFragment,
    var keyword: String,
    val kind: Int,
) : Consumer2 {

    private fun handleKeyboardStateResponse(value: Any?) {
        TraceSection.begin("DrawGuessStartFragment@1c6.onKeyBoardStateChange\$2")
        val response = value as BaseResponse
        // Only act if the edit text still holds the word that was audited
        if (fragment.mStatusViewValid && keyword == TextUtils6.hookLiveEditTextText(
                fragment.wordEditText,
                EncodedString("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl4iQ5gQpOwecRDs/gq5lfS27hzRCufHFDtUYeU+muc61pcf9u4X0jRpGUeVoQEsU=", null)
            ).toString()
        ) {
            // Nothing is logged or started once the fragment is already marked audited.
            if (!fragment.isAudited) {
                // Only status code 0 counts as success; any other code is logged as a failed
                // audit.
                val success = response.statusCode == 0
                fragment.logWordAudit(keyword, null, success)
                if (success) {
                    if (fragment.isStartPending && fragment.mStatusViewValid) {
                        val submitButton: ActionButton4? = fragment.submitButton
                        // With no submit button, nothing is started even on success.
                        if (submitButton != null) {
                            submitButton.startLoading()
                            DrawGuessManager.execute(fragment, AwS565S0100000_3(fragment, 251))
                        }
                    }
                }
            }
        }
        TraceSection.end("DrawGuessStartFragment@1c6.onKeyBoardStateChange\$2")
    }

    private fun handleAuditError(value: Any?) {
        TraceSection.begin("DrawGuessStartFragment@1c6.onKeyBoardStateChange\$3")
        val e = value as Throwable
        // Only an ApiServerException supplies a prompt; any other error is logged with a null
        // prompt.
        val prompt = (e as? ApiServerException)?.prompt
        fragment.logWordAudit(keyword, prompt, false)
        TraceSection.end("DrawGuessStartFragment@1c6.onKeyBoardStateChange\$3")
    }

    // kind selects which handler this consumer runs
    override fun accept(value: Any?) {
        when (kind) {
            0 -> handleKeyboardStateResponse(value)
            1 -> handleAuditError(value)
        }
    }
}
