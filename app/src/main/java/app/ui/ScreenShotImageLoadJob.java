/*
 * Decodes an image file into a Bitmap and publishes it through a MutableState. invoke asks create
 * for a new copy carrying the same path and state, then runs that copy's invokeSuspend with Unit.
 * The file is therefore read and decoded synchronously on the calling thread before invoke
 * returns.
 */
package app.ui;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import androidx.compose.runtime.MutableState;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;


@DebugMetadata(
        c = "com.ss.android.ugc.aweme.feedback.screenshot.ScreenShotFloatingViewKt$ScreenShotImageView$3$1$1$1",
        f = "ScreenShotFloatingView.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ScreenShotImageLoadJob extends SuspendLambda implements Function2 {
    public final String $filePath;
    public final MutableState<Bitmap> $state;

    public ScreenShotImageLoadJob(String filePath, MutableState<Bitmap> state, Continuation<? super ScreenShotImageLoadJob> continuation) {
        super(2, (Continuation) continuation);
        this.$filePath = filePath;
        this.$state = state;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("ScreenShotFloatingViewKt@774f.ScreenShotImageView$3$1$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // BitmapFactory.decodeFile returns null when the file cannot be decoded, so the state can
        // be set to null here, for example for a missing path or a file that is not an image.
        $state.setValue(BitmapFactory.decodeFile($filePath));
        Unit invoke = Unit.INSTANCE;
        TraceSection.end("ScreenShotFloatingViewKt@774f.ScreenShotImageView$3$1$1$1");
        return invoke;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The first argument is not used; only the path and the state are carried over to the new
        // instance.
        return (Continuation<Unit>) (Continuation) new ScreenShotImageLoadJob($filePath, $state, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ScreenShotImageLoadJob) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
