/*
 * Suspend block that flips one captured Boolean holder to true when run, between two trace calls,
 * and returns Unit; invoke makes a new copy through create and runs it.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.social.creation.mediapicker.ui.main.MediaPickerMainPageKt$MediaPickerMainPage$5$1$1$1", f = "MediaPickerMainPage.kt", l = {}, m = "invokeSuspend")
public final class MediaPickerSetValueLambda extends SuspendLambda implements Function2 {
    // Shared with every copy, so running any copy sets the same holder.
    public final MutableValueHolder<Boolean> state;

    public MediaPickerSetValueLambda(MutableValueHolder<Boolean> valueHolder, Continuation<? super MediaPickerSetValueLambda> completion) {
        super(2, (Continuation) completion);
        this.state = valueHolder;
    }

    @Override
    public final Continuation<Unit> create(Object arg, Continuation<?> completion) {
        // Only the holder is copied; arg plays no part in the new instance.
        return (Continuation<Unit>) (Continuation) new MediaPickerSetValueLambda(state, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object arg, Object completion) {
        return ((a) (Object) create(arg, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("MediaPickerMainPageKt@611b.MediaPickerMainPage$5$1$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // Writes true on every run; a second run leaves the value true.
        state.setValue(true);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MediaPickerMainPageKt@611b.MediaPickerMainPage$5$1$1$1");
        return unit;
    }
}
