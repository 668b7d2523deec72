/*
 * Template event listener that feeds a questionnaire card's events back to its assem. onShow reads
 * several session fields through the assem's session controller, then questionnaire ids and the
 * message uuid, and turns every missing string into an empty one. It then sends a survey-shown
 * report tagged "feedback_panel". The two item callbacks forward the stored index and their
 * arguments to assem.reportSubmit; they differ only in the final boolean.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.botpage.cards.questionnaire.TakoQuestionnaireAssem;
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoQuestionnaire;
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility;

import java.util.List;
import java.util.Map;

/**
 * 问卷反馈回调
 */
public final class QuestionnaireFeedbackCallback implements TemplateEventListener {
    public final TakoQuestionnaireAssem assem;
    public final int index;

    public QuestionnaireFeedbackCallback(TakoQuestionnaireAssem assem, int index) {
        this.assem = assem;
        this.index = index;
    }

    @Override
    public final void onShow() {
        TakoQuestionnaireAssem assem = this.assem;
        EventReporter10 reporter = EventReporter10.INSTANCE;

        // Each field walks session controller, signal state and state again and yields null at the
        // first missing link. That null is then replaced with an empty string.
        ITakoContextAbility sessionController = assem.getSessionController();
        StateHolderBase<TakoSessionState2> stateHolder;
        TakoSessionState2 state;
        String enterFrom = sessionController != null && (stateHolder = sessionController.
                getSignalState()) != null && (state = stateHolder.getState()) != null ? state.enterFrom : null;

        if (enterFrom == null) {
            enterFrom = "";
        }

        ITakoContextAbility sc2 = assem.getSessionController();
        String sessionId = sc2 != null && (stateHolder = sc2.getSignalState()) != null && (state = stateHolder.getState()) != null ? state.sessionId : null;
        if (sessionId == null) {
            sessionId = "";
        }

        ITakoContextAbility sc3 = assem.getSessionController();
        String sourcePage = sc3 != null && (stateHolder = sc3.getSignalState()) != null && (state = stateHolder.getState()) != null ? state.sourcePage : null;
        if (sourcePage == null) {
            sourcePage = "";
        }

        ITakoContextAbility sc5 = assem.getSessionController();
        String rawSourcePage = sc5 != null && (stateHolder = sc5.getSignalState()) != null && (state = stateHolder.getState()) != null ? state.sourcePage : null;
        if (rawSourcePage == null) {
            rawSourcePage = "";
        }

        // questionName and process are both derived from the same sourcePage value, through two
        // different TextUtils5 helpers.
        String questionName = TextUtils5.getQuestionName(rawSourcePage);
        if (questionName == null) {
            questionName = "";
        }

        ITakoContextAbility sc6 = assem.getSessionController();
        String displayName = sc6 != null && (stateHolder = sc6.getSignalState()) != null && (state = stateHolder.getState()) != null ? state.sourcePage : null;
        if (displayName == null) {
            displayName = "";
        }

        String process = TextUtils5.getProcess(displayName);
        if (process == null) {
            process = "";
        }
        ITakoContextAbility sc7 = assem.getSessionController();
        String entryPoint = sc7 != null && (stateHolder = sc7.getSignalState()) != null && (state = stateHolder.getState()) != null ? state.entryPoint : null;
        if (entryPoint == null) {
            entryPoint = "";
        }
        ITakoContextAbility sc8 = assem.getSessionController();
        // entryPointName comes from the state's keyword field, not from entryPoint.
        String entryPointName = sc8 != null && (stateHolder = sc8.getSignalState()) != null && (state = stateHolder.getState()) != null ? state.keyword : null;
        if (entryPointName == null) {
            entryPointName = "";
        }
        TakoQuestionnaire questionnaire = assem.questionnaire;
        // String.valueOf on a null Integer produces the text "null". A missing questionnaire
        // therefore reports surveyId as "null", not as an empty string.
        String surveyId = String.valueOf(questionnaire != null ? Integer.valueOf(questionnaire.getId()) : null);
        TakoQuestionnaire qq2 = assem.questionnaire;
        String replyMessageId = qq2 != null ? qq2.getFollowReplyMessageId() : null;
        if (replyMessageId == null) {
            replyMessageId = "";
        }
        TakoQuestionnaire qq3 = assem.questionnaire;
        String messageId = qq3 != null ? qq3.getFollowMessageId() : null;
        if (messageId == null) {
            messageId = "";
        }
        // answerIndexMap is static, so all assem instances share it, keyed by message uuid. A null
        // message or uuid looks up the key "".
        Map<String, Integer> map = TakoQuestionnaireAssem.answerIndexMap;
        Message message = assem.message;
        String uuid = "";
        if (message != null && message.uuid != null) {
            uuid = message.uuid;
        }
        Integer answerIndex = map.get(uuid);
        // If the map holds no entry for the uuid, the answer index is reported as 0.
        EventReporter10.reportFeedbackSurveyShow(reporter, enterFrom, sessionId, sourcePage, questionName, process, entryPoint, entryPointName, surveyId, replyMessageId, messageId, answerIndex != null ? answerIndex.intValue() : 0, "feedback_panel");
    }

    @Override
    public final void onItemsLoaded(String str, List list) {
        // Forwards to reportSubmit with this card's index and false as the last argument.
        assem.reportSubmit(index, str, list, false);
    }

    @Override
    public final void onItemsLoadedFinal(String str, List list) {
        // Same as onItemsLoaded but passes true as the last argument.
        assem.reportSubmit(index, str, list, true);
    }
}
