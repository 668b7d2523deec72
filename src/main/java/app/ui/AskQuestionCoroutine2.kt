/*
 * Records an outgoing question with TakoE2ETracker, refreshes message state when `isInit` is set,
 * and then starts `innerAskQuestion` on the IO dispatcher in `viewModelScope`. The function
 * returns once that coroutine is launched, so the request itself runs later and is tied to the
 * view model's scope rather than to the caller.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.tako.botpage.actionbar.model.TakoActiveActionItem
import com.ss.android.ugc.aweme.tako.botpage.actionbar.model.TakoActiveBotItem
import com.ss.android.ugc.aweme.tako.botpage.bottombox.TakoEditAskInfo
import com.ss.android.ugc.aweme.tako.botpage.bottombox.TakoReferenceAskInfo
import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel
import com.ss.android.ugc.aweme.tako.ccl.model.request.ExtraRequestInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun MessageViewModel.askQuestionCoroutine(
    uuid: String,
    sessionType: SessionType,
    eventParams: Map<String, String>,
    isInit: Boolean,
    refreshedCmd: String,
    refreshedActionItem: TakoActiveActionItem?,
    currentBotInfo: TakoActiveBotItem?,
    multiLanguageInterfereKey: String?,
    sendState: Int,
    quotedMsgId: Int?,
    count: Int,
    sendMode: Int,
    extraRequestInfo: ExtraRequestInfo?,
    referenceAskInfo: TakoReferenceAskInfo?,
    editAskInfo: TakoEditAskInfo?,
) {
    val enterParams = this.enterParams
    val baseParams = enterParams?.commonParams
    // The tracker gets a merged map only when both `enterParams` and `commonParams` exist, and
    // null otherwise. Copying into a `LinkedHashMap` keeps the base order and leaves
    // `commonParams` untouched.
    val finalMobParams = if (enterParams != null && baseParams != null) {
        LinkedHashMap<String, String?>(baseParams).apply {
            val actionDoc = conversation?.actionDocProvider?.invoke()
            put("sub_process_id", actionDoc?.subSessionId)
            // Kotlin's nullable `toString` turns a missing action id into the text "null" rather
            // than a null value.
            put("action_item_id", actionDoc?.actionId.toString())
            put("send_mode", sendMode.toString())
        }
    } else {
        null
    }
    TakoE2ETracker.onSendMessage(
        uuid,
        sessionType,
        finalMobParams,
        eventParams["start_time"]?.toLongOrNull(),
        eventParams["msg_source"] ?: "inner"
    )
    if (isInit) {
        refreshMessageState(refreshedCmd, false)
    }
    // A blank uuid launches no request, even though tracking and the state refresh above have
    // already run.
    if (!uuid.isNullOrBlank()) {
        viewModelScope.launch(Dispatchers.IO) {
            innerAskQuestion(
                refreshedActionItem,
                currentBotInfo,
                uuid,
                refreshedCmd,
                isInit,
                eventParams,
                multiLanguageInterfereKey,
                sendState,
                quotedMsgId,
                count,
                sendMode,
                extraRequestInfo,
                referenceAskInfo,
                editAskInfo,
            )
        }
    }
}
