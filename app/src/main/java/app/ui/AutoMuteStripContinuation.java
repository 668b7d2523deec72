/*
 * Passes a fixed int setting to a callback from a coroutine body that finishes without suspending.
 * Each invoke call makes a fresh copy through create, carrying the same setting and callback but
 * the new completion. It then runs the copy's invokeSuspend, which checks the incoming result,
 * boxes the setting and hands it over between two trace markers.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.audio.copyrightdetect.MuteStripSettingService$setAutoMuteStripSetting$1$1", f = "MuteStripSettingService.kt", l = {}, m = "invokeSuspend")
public final class AutoMuteStripContinuation extends SuspendLambda implements Function2 {
    public final Function1<Integer, Unit> callback;
    public final int setting;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("MuteStripSettingService@968e.setAutoMuteStripSetting$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed Result is rethrown here, so the callback only sees the setting when the run
        // started with a success value.
        ResultKt.throwOnFailure(result);

        this.callback.invoke(BoxingUtils.boxInt(this.setting));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MuteStripSettingService@968e.setAutoMuteStripSetting$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((AutoMuteStripContinuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public AutoMuteStripContinuation(int setting, Continuation completion, Function1 callback) {
        super(2, completion);
        this.callback = callback;
        this.setting = setting;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Function1<Integer, Unit> listener = this.callback;
        // The first argument is not read; only the completion differs between copies.
        return (Continuation<Unit>) (Continuation) new AutoMuteStripContinuation(this.setting, completion, listener);
    }
}
