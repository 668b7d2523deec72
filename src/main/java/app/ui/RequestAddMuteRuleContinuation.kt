/*
 * Reads the mute word from the sheet's content input and logs a save-click event with that word
 * and the selected duration. It then shows a loading view while MuteRuleApi checks the rule for
 * the room. On success it opens a dialog showing muteUserCnt from the response with the word. The
 * dialog has a negative button using DismissDialogListener and a positive button handled by
 * SaveMuteRuleListener. On failure handleSaveError gets the exception and no dialog appears.
 */
package app.ui

import android.text.Editable
import android.view.View

import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.adminsetting.LiveMuteRulesEditFragmentSheet
import com.bytedance.android.livesdk.function.MuteRuleApi
import com.ss.android.ugc.tiktok.lite.R

import kotlin.text.a0

import webcast.api.room.CheckMuteRuleResponse

suspend fun LiveMuteRulesEditFragmentSheet.requestServerForAddMuteRule() {
    MethodTracer.begin("LiveMuteRulesEditFragmentSheet@3f89.requestServerForAddMuteRule\$1")
    val content: Editable? = TextUtils6.hookLiveEditTextText(
        getContentInput(),
        EncodedText(
            "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6i5qfP8xlUTU2p2v5UQGOxs8ySUUrl+V/LCUjWqEEt30EcltNBv9fEEbhQ==",
            null
        )
    )
    val word = content?.let { a0.LJJZZI(it) }.toString()
    getDataChannel()?.let {
        AdminSettingUtils.logEvent(
            it, "livesdk_comment_mute_rule_save_click", mapOf(
                "word" to word,
                "mute_duration" to selectedDuration.duration.toString()
            )
        )
    }
    // The loading view is looked up by id only while loadingView is still null, and the result is
    // cached in that field.
    if (loadingView == null) {
        loadingView = view?.findViewById(R.id.n40)
    }
    loadingView?.let { ViewUtils5.setVisibility(it, View.VISIBLE) }
    val baseResponse: BaseResponse? = try {
        val muteRuleApi: MuteRuleApi = ServiceLocator12.get()
            .getService(MuteRuleApi::class.java)
        muteRuleApi.muteRuleCheck(roomIdLazy.value, userIdLazy.value, word)
    } catch (e: Exception) {
        handleSaveError(e)
        null
    }
    if (loadingView == null) {
        loadingView = view?.findViewById(R.id.n40)
    }
    // Hidden again after both success and failure, because the catch yields null instead of
    // leaving the function.
    loadingView?.let { ViewUtils5.setVisibility(it, View.GONE) }
    if (baseResponse != null) {
        // The response data is cast to CheckMuteRuleResponse.ResponseData, so data of another type
        // throws here.
        val muteUserCnt = (baseResponse.data as CheckMuteRuleResponse.ResponseData).muteUserCnt
        AlertDialogBuilder(this@requestServerForAddMuteRule.getContext()).run {
            setTitle(R.string.lbs)
            setMessage(
                ResourceUtils4.getStringFormatted(
                    R.string.lbq,
                    muteUserCnt,
                    word
                )
            )
            setNegativeButton(R.string.lbr, DismissDialogListener)
            setPositiveButton(
                R.string.lbp,
                SaveMuteRuleListener(this@requestServerForAddMuteRule, word)
            )
            ViewUtils5.showDialog(build())
        }
    }
    MethodTracer.end("LiveMuteRulesEditFragmentSheet@3f89.requestServerForAddMuteRule\$1")
}
