/*
 * Holds a dark-style flag and a Boolean MutableState and, when run, writes the flag into that
 * state. invoke builds a fresh copy through create from the two captured values and runs its
 * invokeSuspend at once with Unit, so the whole job finishes inside one call without suspending.
 * The write sits between TraceSection.begin and end calls that share one label.
 */
package app.ui;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;


@DebugMetadata(
        c = "com.bytedance.tux.compose.internal.BackgroundDetect_androidKt$BackgroundDetect$2$1$1$1$onBackgroundStyleChanged$1",
        f = "BackgroundDetect.android.kt",
        l = {},
        m = "invokeSuspend"
)
public final class BackgroundStyleChangedJob extends SuspendLambda implements Function2 {
    // Value copied into the state on each run; create passes it unchanged to every new copy.
    public final boolean $darkStyle;
    public final MutableState<Boolean> $state;

    public BackgroundStyleChangedJob(boolean darkStyle, MutableState<Boolean> state, Continuation<? super BackgroundStyleChangedJob> continuation) {
        super(2, (Continuation) continuation);
        this.$darkStyle = darkStyle;
        this.$state = state;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceSection.begin("BackgroundDetect_androidKt@c0df.BackgroundDetect$2$1$1$1$onBackgroundStyleChanged$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows when the incoming result is a Kotlin failure; invoke passes Unit, so nothing is
        // thrown on that path.
        ResultKt.throwOnFailure($result);
        $state.setValue($darkStyle);
        Unit invoke = Unit.INSTANCE;
        TraceSection.end("BackgroundDetect_androidKt@c0df.BackgroundDetect$2$1$1$1$onBackgroundStyleChanged$1");
        return invoke;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BackgroundStyleChangedJob($darkStyle, $state, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((BackgroundStyleChangedJob) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
