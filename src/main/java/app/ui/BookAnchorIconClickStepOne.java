/*
 * Suspend lambda that applies an icon-click result to a book anchor handler. After checking the
 * outcome, it sets the handler's status from the captured enabled flag and event key, then reports
 * the click with the same flag and the anchor data. invoke makes a copy through create that
 * carries the four captured values, and runs that copy immediately with a Unit result.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.topic.book.anchor.BookAnchorBusinessService$handleIconClick$1$1$1", f = "BookAnchorBusinessService.kt", l = {}, m = "invokeSuspend")
public final class BookAnchorIconClickStepOne extends SuspendLambda implements Function2 {
    public final BookAnchorBusinessHandler handler;
    public final String eventKey;
    public final boolean enabled;
    public final AnchorCommonStruct anchorData;

    @Override
    public final Object invokeSuspend(Object outcome) {
        TraceSection.begin("BookAnchorBusinessService@cb1.handleIconClick$1$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Throws the stored failure, if any, before either side effect happens.
        ResultUtils.throwOnFailure(outcome);
        // Both calls use the captured enabled value as is, and the status is updated before the
        // click is reported.
        handler.updateStatus(this.enabled, this.eventKey);
        BookAnchorBusinessHandler.reportAnchorClick(this.eventKey, this.enabled, this.anchorData);
        Unit result = Unit.INSTANCE;
        TraceSection.end("BookAnchorBusinessService@cb1.handleIconClick$1$1$1");
        return result;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BaseContinuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public BookAnchorIconClickStepOne(BookAnchorBusinessHandler handler, String eventKey, boolean enabled, AnchorCommonStruct anchorData, Continuation<? super BookAnchorIconClickStepOne> continuation) {
        super(2, (Continuation) continuation);
        this.handler = handler;
        this.eventKey = eventKey;
        this.enabled = enabled;
        this.anchorData = anchorData;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BookAnchorIconClickStepOne(handler, eventKey, enabled, anchorData, (Continuation) continuation);
    }
}
