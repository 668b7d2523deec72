package app.ui

import X._0RIO
import X._0hmN
import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.actionbar.model.CommerceAgentActiveActionItem
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.actionbar.model.CommerceAgentActiveBotItem
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.vm.MessageViewModel
import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.ExtraRequestInfo
import kotlinx.coroutines.launch
import kotlin.jvm.internal.AFwS248S0000000_19

internal suspend fun AskQuestionCoroutine(
    saveToCache: Boolean,
    model: MessageViewModel,
    question: String?,
    usePreviewChatAPI: String?,
    tunnelSources: Map<String, String>,
    scanTimeDelay: CommerceAgentActiveActionItem?,
    doneMessages: CommerceAgentActiveBotItem?,
    checkDoAnim: String?,
    scene: Int,
    givenStatusCode: Int,
    action: ExtraRequestInfo?
) {
    TraceSection.begin("MessageViewModel@2947.askQuestion\$1")
    if (saveToCache) {
        // The state update for the pre-ask animation must happen on the main thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            model.setState(AFwS248S0000000_19.`get$arr$`(1047))
        } else {
            model.viewModelScope.let { viewModelScope ->
                viewModelScope.launch(_0hmN.LIZ) {
                    TraceSection.begin("MessageViewModel@2947.doBeforeAskQuestionAnim\$1")
                    model.setState(AFwS248S0000000_19.`get$arr$`(1047))
                    TraceSection.end("MessageViewModel@2947.doBeforeAskQuestionAnim\$1")
                }
            }
        }
    }
    if (!(question.isNullOrBlank())) {
        model.viewModelScope.let { viewModelScope ->
            viewModelScope.launch(_0RIO.LIZJ) {
                innerAskQuestion(scene, givenStatusCode, scanTimeDelay, doneMessages, model, action, question, usePreviewChatAPI, checkDoAnim, tunnelSources, saveToCache)
            }
        }
    }
    TraceSection.end("MessageViewModel@2947.askQuestion\$1")
}
