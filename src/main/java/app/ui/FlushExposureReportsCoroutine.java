/*
 * Coroutine body that flushes queued message-content exposure reports. For each pending report
 * whose message id PendingMessageRegistry does not treat as recent, it records the id and sends a
 * content-exposure event and a word-count exposure event through EventReporter10. create hands the
 * same report list to a fresh instance, and invoke runs that instance's invokeSuspend at once with
 * Unit. The body has no suspension point, so it returns Unit between TraceLogger begin and end
 * markers.
 */
package app.ui;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoAnswerBaseAssem$flushPendingMessageContentExposureReports$1", f = "TakoAnswerBaseAssem.kt", l = {}, m = "invokeSuspend")
public final class FlushExposureReportsCoroutine extends SuspendLambdaBase implements Function2 {
    // The list is passed by reference to every instance create makes, and each run walks it once
    // from the start.
    public final List<PendingMessageContentExposureReport> pendingReports;

    public FlushExposureReportsCoroutine(List<PendingMessageContentExposureReport> pendingReports, CoroutineContinuation<? super FlushExposureReportsCoroutine> completion) {
        super(2, (CoroutineContinuation) completion);
        this.pendingReports = pendingReports;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> completion) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new FlushExposureReportsCoroutine(this.pendingReports, (CoroutineContinuation) completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((BaseContinuation) (Object) create(value, (CoroutineContinuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("TakoAnswerBaseAssem@27d.flushPendingMessageContentExposureReports$1");
        Object obj = CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure($result);
        Iterator iterator = pendingReports.iterator();
        while (iterator.hasNext()) {
            PendingMessageContentExposureReport report = (PendingMessageContentExposureReport) iterator.next();
            Object LOCK = PendingMessageRegistry.LOCK;
            // The id is recorded before either event is sent. A report whose id isRecent accepts
            // produces no events at all; neither event is sent for it.
            if (!PendingMessageRegistry.isRecent(report.messageId)) {
                PendingMessageRegistry.record(report.messageId);
                // Both events carry the same report's room, conversation, enter method and message
                // id. The second event adds the message status, exposed and total word counts, and
                // the screen type.
                EventReporter10.reportMessageContentExposure(EventReporter10.INSTANCE, report.roomId, report.conversationId, report.enterMethod, report.botId, report.messageId, report.searchId, report.chatType, report.isNimble, report.aiBotCommonParam, report.mode);
                EventReporter10.reportMessageExposureWordCount(EventReporter10.INSTANCE, report.roomId, report.conversationId, report.enterMethod, report.messageId, report.messageStatus, report.exposedWords, report.totalWords, report.screenType);
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TakoAnswerBaseAssem@27d.flushPendingMessageContentExposureReports$1");
        return unit;
    }
}
