/*
 * Coroutine body that tells the captured Boolean callback whether the list scroll state is exactly
 * at the top, meaning first visible index 0 and scroll offset 0. invoke builds a fresh instance
 * through create and runs invokeSuspend straight away. The check therefore completes in one call
 * with no suspension, between TraceLogger begin and end calls.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.contactselect.ContactSelectPanelKt$LoadedScreen$1$1", f = "ContactSelectPanel.kt", l = {}, m = "invokeSuspend")
public final class ContactSelectStateCoroutine extends SuspendLambda implements Function2 {

    public final Function1<Boolean, Unit> $onResult;
    public final ScrollState10 $scrollState;

    public ContactSelectStateCoroutine(Function1<? super Boolean, Unit> function1, ScrollState10 scrollState, Continuation<? super ContactSelectStateCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$onResult = (Function1<Boolean, Unit>) function1;
        this.$scrollState = scrollState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The obj argument is ignored; only the callback and the scroll state are carried into the
        // new instance.
        return (Continuation<Unit>) (Continuation) new ContactSelectStateCoroutine(this.$onResult, this.$scrollState, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContactSelectStateCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ContactSelectPanelKt@b0ce.LoadedScreen$1$1");
        IntrinsicsUtils.getCoroutineSuspended();
        // Example: index 0 with offset 12, or index 1 with offset 0, both make the callback
        // receive false.
        ResultUtils.throwOnFailure(obj);
        // 列表滚动到最顶部时回调 true
        this.$onResult.invoke(this.$scrollState.getFirstVisibleItemIndex() == 0 && this.$scrollState.getFirstVisibleItemScrollOffset() == 0);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ContactSelectPanelKt@b0ce.LoadedScreen$1$1");
        return unit;
    }
}
