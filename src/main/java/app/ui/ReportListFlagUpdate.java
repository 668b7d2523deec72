package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.music.assem.report.compose.ReportListFragmentCompose$onCreateView$1$1$1$2$1", f = "ReportListFragmentCompose.kt", l = {}, m = "invokeSuspend")
public final class ReportListFlagUpdate extends SuspendLambdaBase implements Function2 {
    public final ValueHolder2<ReportMusicListState> listState;
    public final MutableValueHolder<Boolean> showFlag;

    public ReportListFlagUpdate(ValueHolder2<ReportMusicListState> valueHolder2, MutableValueHolder<Boolean> mutableValueHolder, SuspendContinuation<? super ReportListFlagUpdate> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.listState = valueHolder2;
        this.showFlag = mutableValueHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReportListFlagUpdate) (Object) create(obj, (SuspendContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        return (SuspendContinuation<Unit>) (SuspendContinuation) new ReportListFlagUpdate(this.listState, this.showFlag, (SuspendContinuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ReportListFragmentCompose@7dca.onCreateView$1$1$1$2$1");
        SuspendIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // consume returns null after the first read, so a rerun on the same state does nothing.
        Boolean bool = this.listState.getValue().oneShotFlag.consume();
        // Only TRUE is written; a false or used-up flag never hides an already shown list.
        if (bool != null) {
            MutableValueHolder<Boolean> mutableValueHolder = this.showFlag;
            if (bool.booleanValue()) {
                mutableValueHolder.setValue(Boolean.TRUE);
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ReportListFragmentCompose@7dca.onCreateView$1$1$1$2$1");
        return unit;
    }
}
