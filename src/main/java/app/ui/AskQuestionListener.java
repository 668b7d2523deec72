/*
 * Message callback bound to an answer card assem that acts only when a message starts. It builds a
 * label from the message uuid and hands it to the assem's duration reporting. Added, error and
 * finished events are received and ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoAnswerBaseAssem;
import com.ss.android.ugc.aweme.tako.ccl.model.api.Extra;
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;

import java.util.Map;

public final class AskQuestionListener implements SugMessageCallback {
    public final TakoAnswerBaseAssem assem;

    public AskQuestionListener(TakoAnswerBaseAssem assem) {
        this.assem = assem;
    }

    @Override // SugMessageCallback
    public void onMessageAdded(Message message) {
    }

    @Override // SugMessageCallback
    public void onMessageError(Message message, int sugErrorCode, String sugMessage, Map<String, String> mobParams) {
    }

    @Override // SugMessageCallback
    public void onMessageStart(Message message) {
        // The label is "onAskQuestionStart q=" followed by the uuid, so uuid abc gives
        // "onAskQuestionStart q=abc"; reportDurationIfNeeded decides whether anything is reported.
        this.assem.reportDurationIfNeeded(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onAskQuestionStart q=").append(message.uuid)));
    }

    @Override // SugMessageCallback
    public void onMessageFinished(Message message, int sugTaskType, boolean withSugBadCase, String sugTaskErrorMsg, int status, String statusText, Extra extra, String extraText, String pair, Integer extraCode, String extraLabel, PushMobParams mobParams, Map map) {
    }
}
