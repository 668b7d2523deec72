/*
 * Combines two Boolean flags into one: the result is true only when the first flag is false and
 * the second is true. Each invoke builds a fresh instance, stores both flags in its fields, then
 * runs invokeSuspend with Unit inside a TraceLogger span.
 */
package app.ui;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

import kotlin.ResultKt;

/** Combines two flags for ScrollToBottomIndicator: visible only when the first is false and the second is true. */
@DebugMetadata(c = "com.ss.android.ugc.aweme.im.scrolltobottomindicator.ScrollToBottomIndicator$scrollToBottomVisibilityFlow$1", f = "ScrollToBottomIndicator.kt", l = {}, m = "invokeSuspend")
public final class ScrollToBottomVisibilityCombiner extends SuspendLambda implements Function3 {

    // Set by invoke from the first argument before invokeSuspend reads it; defaults to false.
    public boolean previous;
    // Set from the second argument; read together with previous in invokeSuspend.
    public boolean current;

    public ScrollToBottomVisibilityCombiner(Continuation<? super ScrollToBottomVisibilityCombiner> c) {
        super(3, (Continuation) c);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object obj) {
        // Unboxing a null argument throws NullPointerException before any tracing starts.
        boolean bool1 = (Boolean) p1;
        boolean bool2 = (Boolean) p2;
        Continuation continuation = (Continuation) obj;
        ScrollToBottomVisibilityCombiner c = new ScrollToBottomVisibilityCombiner(continuation);
        c.previous = bool1;
        c.current = bool2;
        return c.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ScrollToBottomIndicator@f37b.scrollToBottomVisibilityFlow$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // Example: previous false and current true give true; previous true gives false whatever
        // current is; both false give false.
        Boolean value = !previous && current;
        TraceLogger.end("ScrollToBottomIndicator@f37b.scrollToBottomVisibilityFlow$1");
        return value;
    }
}
