/*
 * A suspend block that runs the handler for a language-style update response. On resume it checks
 * the incoming result, passes false to an optional callback, then shows a message from a string
 * resource through TakoLanguageStyleHelper. Trace begin and end markers wrap the work. invoke
 * builds a fresh instance through create with the same callback and runs it at once with Unit.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

public final class LanguageStyleUpdateSuspend extends CoroutineLambda implements Function2 {
    public final Function1<Boolean, Unit> $callback;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationBase) (Object) create(obj, (ContinuationHandle) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TakoLanguageStyleHelper@b3b.handleUpdateResponse$1$1");
        SuspendMarkers.getSuspended();
        // The resumed value is checked before the callback or the message is touched.
        ResultUtils.checkResult(obj);
        Function1<Boolean, Unit> function1 = this.$callback;
        // A null callback is skipped, but the message is still shown.
        if (function1 != null) {
            function1.invoke(Boolean.FALSE);
        }
        TakoLanguageStyleHelper takoLanguageStyleHelper = TakoLanguageStyleHelper.INSTANCE;
        String message = ViewLayoutUtils5.getString(R.string.tlh);
        takoLanguageStyleHelper.getClass();
        TakoLanguageStyleHelper.showMessage(message);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TakoLanguageStyleHelper@b3b.handleUpdateResponse$1$1");
        return unit;
    }

    public LanguageStyleUpdateSuspend(Function1<? super Boolean, Unit> function1, ContinuationHandle<? super LanguageStyleUpdateSuspend> continuation) {
        // Arity 2 matches the two arguments that invoke takes.
        super(2, (ContinuationHandle) continuation);
        this.$callback = (Function1<Boolean, Unit>) function1;
    }

    @Override
    public final ContinuationHandle<Unit> create(Object obj, ContinuationHandle<?> continuation) {
        // Each call gets a new instance with the same callback, so every run has its own
        // continuation.
        return (ContinuationHandle<Unit>) (ContinuationHandle) new LanguageStyleUpdateSuspend(this.$callback, (ContinuationHandle) continuation);
    }
}
