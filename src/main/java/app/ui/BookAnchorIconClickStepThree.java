/*
 * Suspend lambda that completes a book anchor icon click. It updates the handler status and
 * reports the click, and for each it prefers the handler's own enabledFlag over the captured
 * enabled value. It then cancels the captured coroutine scope. invoke copies the five captured
 * values through create and runs the body at once with a Unit result.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.topic.book.anchor.BookAnchorBusinessService$handleIconClick$1$1$3", f = "BookAnchorBusinessService.kt", l = {}, m = "invokeSuspend")
public final class BookAnchorIconClickStepThree extends SuspendLambda implements Function2 {
    public final BookAnchorBusinessHandler handler;
    public final String eventKey;
    public final boolean enabled;
    public final AnchorCommonStruct anchorData;
    public final CoroutineScope2 coroutineScope;

    @Override
    public final Object invokeSuspend(Object outcome) {
        TraceSection.begin("BookAnchorBusinessService@cb1.handleIconClick$1$1$3");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(outcome);
        // enabledFlag is nullable, and when null the captured enabled value is used. Example: null
        // with enabled true gives updateStatus(true, eventKey), while false gives false whatever
        // enabled is.
        Boolean statusFlag = handler.enabledFlag;
        handler.updateStatus(statusFlag != null ? statusFlag.booleanValue() : this.enabled, this.eventKey);
        // The flag is read again after updateStatus, so any change that call makes is what gets
        // reported.
        Boolean reportFlag = handler.enabledFlag;
        BookAnchorBusinessHandler.reportAnchorClick(this.eventKey, reportFlag != null ? reportFlag.booleanValue() : this.enabled, this.anchorData);
        // Comes last, so the status update and the report finish before the scope is cancelled;
        // the cause passed is null.
        CoroutineScopeFactory.cancelScope(coroutineScope, null);
        Unit result = Unit.INSTANCE;
        TraceSection.end("BookAnchorBusinessService@cb1.handleIconClick$1$1$3");
        return result;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BaseContinuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public BookAnchorIconClickStepThree(BookAnchorBusinessHandler handler, String eventKey, boolean enabled, AnchorCommonStruct anchorData, CoroutineScope2 coroutineScope, Continuation<? super BookAnchorIconClickStepThree> continuation) {
        super(2, (Continuation) continuation);
        this.handler = handler;
        this.eventKey = eventKey;
        this.enabled = enabled;
        this.anchorData = anchorData;
        this.coroutineScope = coroutineScope;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BookAnchorIconClickStepThree(handler, eventKey, enabled, anchorData, coroutineScope, (Continuation) continuation);
    }
}
