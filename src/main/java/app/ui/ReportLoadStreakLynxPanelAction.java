/*
 * Coroutine body that reports a "load_streak_lynx_panel" analytics event. The constructor captures
 * the sender and the event fields. invoke builds a fresh copy through create with the given
 * continuation and runs invokeSuspend, which assembles the parameters and sends them. The work
 * sits between TraceLogger begin and end calls that use the same tag.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.streak.impl.analytics.StreakAnalytics$reportLoadStreakLynxPanel$1", f = "StreakAnalytics.kt", l = {}, m = "invokeSuspend")
public final class ReportLoadStreakLynxPanelAction extends SuspendLambda implements Function2 {
    public final EventSender eventSender;
    public final int loadStage;
    public final String enterFrom;
    public final String panelType;
    public final Boolean isLoadSuccess;
    public final Integer errorCode;
    public final String errorMsg;
    public final String conversationId;


    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create copies every captured field into a new instance, so each invocation runs with its
        // own continuation and the same captured values.
        return ((ContinuationImpl) (Object) create(obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("StreakAnalytics@3c6.reportLoadStreakLynxPanel$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);

        EventSender eventSender = this.eventSender;
        String conversationId = this.conversationId;
        int loadStage = this.loadStage;
        String enterFrom = this.enterFrom;
        String panelType = this.panelType;
        Boolean isLoadSuccess = this.isLoadSuccess;
        Integer errorCode = this.errorCode;
        String errorMsg = this.errorMsg;

        ParamsBuilder paramsBuilder = new ParamsBuilder<>();
        paramsBuilder.put(StreakEventParam.CONVERSATION_ID.getValue(), conversationId);
        // The conversation type is computed from the conversation id rather than passed in.
        paramsBuilder.put(StreakEventParam.CONVERSATION_TYPE.getValue(),
                String.valueOf(ConversationTypeUtil.getConversationType(conversationId)));
        // The load stage is sent as a decimal string, so 2 becomes "2".
        paramsBuilder.put(StreakEventParam.LOAD_STAGE.getValue(), String.valueOf(loadStage));
        paramsBuilder.put(StreakEventParam.ENTER_FROM.getValue(), enterFrom);
        paramsBuilder.put(StreakEventParam.PANEL_TYPE.getValue(), panelType);

        // The three outcome fields are optional, and each is added only when non-null. The success
        // flag maps true to "1" and false to "0".
        if (isLoadSuccess != null) {
            paramsBuilder.put(StreakEventParam.IS_LOAD_SUCCESS.getValue(), isLoadSuccess ? "1" : "0");
        }
        if (errorCode != null) {
            // errorCode is unboxed before formatting, so 404 is sent as "404".
            paramsBuilder.put(StreakEventParam.ERROR_CODE.getValue(), String.valueOf(errorCode.intValue()));
        }
        if (errorMsg != null) {
            paramsBuilder.put(StreakEventParam.ERROR_MSG.getValue(), errorMsg);
        }

        // The builder's output is sent under a fixed event name once all parameters are in place.
        eventSender.sendEvent("load_streak_lynx_panel", paramsBuilder.build());
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StreakAnalytics@3c6.reportLoadStreakLynxPanel$1");
        return unit;
    }

    // The superclass receives arity 2, matching the two arguments that invoke accepts.
    public ReportLoadStreakLynxPanelAction(EventSender eventSender, String conversationId, int loadStage, String enterFrom, String panelType, Boolean isLoadSuccess, Integer errorCode, String errorMsg, Continuation<? super ReportLoadStreakLynxPanelAction> continuation) {
        super(2, (Continuation) continuation);
        this.eventSender = eventSender;
        this.conversationId = conversationId;
        this.loadStage = loadStage;
        this.enterFrom = enterFrom;
        this.panelType = panelType;
        this.isLoadSuccess = isLoadSuccess;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReportLoadStreakLynxPanelAction(this.eventSender, this.conversationId, this.loadStage, this.enterFrom, this.panelType, this.isLoadSuccess, this.errorCode, this.errorMsg, (Continuation) continuation);
    }
}
