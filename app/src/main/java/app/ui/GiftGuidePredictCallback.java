/*
 * Trace-wrapped consumer that delivers a gift guide result only when the shared task state is not
 * marked successful. The flag, type and code are read from their holders when accept runs, so
 * writes made to the holders before that call are seen. The accepted object itself is ignored.
 */
package app.ui;

import kotlin.jvm.internal.Ref;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GiftGuidePredictCallback<T> implements Consumer2 {
    public final Function1<GiftGuideResult, Unit> callback;
    public final BooleanHolder flag;
    public final GiftGuideTaskState taskState;
    public final IntHolder code;
    public final Ref.ObjectRef<String> typeRef;

    public GiftGuidePredictCallback(GiftGuideTaskState state, Function1<? super GiftGuideResult, Unit> function, BooleanHolder flagHolder, Ref.ObjectRef<String> typeRefHolder, IntHolder codeHolder) {
        this.taskState = state;
        this.callback = (Function1<GiftGuideResult, Unit>) function;
        this.flag = flagHolder;
        this.typeRef = typeRefHolder;
        this.code = codeHolder;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("LiveGiftGuideDialogClientAIAdjuster@cecc.runGiftGuidePredictAlgo$1$onTaskResult$2");
        // When taskState.success is true nothing is delivered and only the trace markers run.
        if (!this.taskState.success) {
            this.callback.invoke(new GiftGuideResult(this.flag.element, this.typeRef.element, this.code.element));
        }
        TraceLogger.end("LiveGiftGuideDialogClientAIAdjuster@cecc.runGiftGuidePredictAlgo$1$onTaskResult$2");
    }
}
