/*
 * Continuation for the suspending runWithNetworkAvailable function. It stores the resumed result,
 * marks the label, and re-enters that function with itself so execution picks up at the saved
 * state. L$0 keeps a Function1 across suspension.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

@SuspendDebugMetadata(c = "com.ss.android.ugc.aweme.inbox.bulletin.utils.BulletinBoardUtilsKt", f = "BulletinBoardUtils.kt", l = {1435, 1437}, m = "runWithNetworkAvailable")
public final class BulletinNetworkContinuation extends BaseSuspendContinuation {
    public Function1 L$0;
    public Object result;
    public int label;

    public BulletinNetworkContinuation(SuspendContinuation<? super BulletinNetworkContinuation> continuation) {
        super((SuspendContinuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BulletinBoardUtilsKt@825b.runWithNetworkAvailable$1");
        this.result = obj;
        // 最高位标记本次为恢复调用
        this.label |= Integer.MIN_VALUE;
        // Nulls are passed because, on resumption, the function reads its state from this
        // continuation's fields instead of its parameters.
        Object runWithNetworkAvailable = BulletinBoardUtilsKt.runWithNetworkAvailable(null, null, null, this);
        TraceLogger.end("BulletinBoardUtilsKt@825b.runWithNetworkAvailable$1");
        return runWithNetworkAvailable;
    }
}
