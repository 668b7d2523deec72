/*
 * Suspend lambda that records in key-value storage that the save-local compliance tip has been
 * shown, by storing true under a fixed key, and returns Unit without suspending.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.gamora.editor.toolbar.EditGuidePostHelper$markShownSaveLocalComplianceTip$1", f = "EditGuidePostHelper.kt", l = {}, m = "invokeSuspend")
public final class MarkComplianceTipShown extends SuspendLambda implements Function2 {

    public MarkComplianceTipShown(Continuation<? super MarkComplianceTipShown> continuation) {
        super(2, (Continuation)continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>)(Continuation)new MarkComplianceTipShown((Continuation)continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        Continuation continuation = (Continuation)obj;
        // invoke builds the instance directly instead of going through create; this gives the same
        // result because the lambda captures nothing.
        return new MarkComplianceTipShown(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("EditGuidePostHelper@3a46.markShownSaveLocalComplianceTip$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // Rethrows a failed resume result before the flag is written, so storage changes only on
        // success; the flag is only ever set to true here.
        ResultKt.throwOnFailure(object);
        ((Keva) SaveLocalHelper2.keva.getValue()).storeBoolean("key_has_shown_save_local_compliance_tip", true);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EditGuidePostHelper@3a46.markShownSaveLocalComplianceTip$1");
        return unit;
    }
}
