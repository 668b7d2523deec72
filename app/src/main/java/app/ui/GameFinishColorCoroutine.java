/*
 * Given a bitmap, this coroutine body asks the main-color service for a primary and a secondary
 * color using fixed tuning values. It passes both colors to the broadcast service and then
 * recycles the bitmap. create copies the captured bitmap into a new instance bound to the new
 * continuation. invoke builds that instance and runs invokeSuspend once with Unit, and
 * invokeSuspend does all the work without suspending.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.android.live.broadcast.api.IBroadcastService;
import com.bytedance.fly_main_color.FlyMainColor;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata
(c = "com.bytedance.android.livesdk.game.broadcast.bgbroadcast.GameUiStrategy$getFinishEncourageMainColor$1"
        , f = "GameUiStrategy.kt"
        ,l = {}
        ,m = "invokeSuspend"
)
public final class GameFinishColorCoroutine extends SuspendLambda implements
        Function2<CoroutineScope, Continuation<? super Unit>,Object> {
    // The captured bitmap may be null or already recycled; in either case invokeSuspend skips the
    // color work and only traces and returns Unit.
    public final Bitmap bitmap;
    public GameFinishColorCoroutine(Bitmap bitmap, Continuation<? super GameFinishColorCoroutine> continuation) {
        // The arity of 2 matches the two arguments of Function2: the scope and the continuation.
        super(2, (Continuation) continuation);
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GameFinishColorCoroutine(this.bitmap, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((GameFinishColorCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("GameUiStrategy@3ab.getFinishEncourageMainColor$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If the coroutine was resumed with a failure result, this rethrows it before any color
        // work runs.
        ResultKt.throwOnFailure(result);

        // create passes the same bitmap on, and a run recycles it at the end, so a later run over
        // that bitmap finds it recycled and skips.
        if (this.bitmap != null && !this.bitmap.isRecycled()) {
            FlyMainColor colorService = FlyMainColor.INSTANCE;
            MainColorConfig2 colorConfig = colorService.load(new BitmapSource3(this.bitmap,null));
            colorConfig.setBlendParams(0.04f,0.12f,0.11f,0.3f,0.02f);
            colorConfig.setChromaWeight(5.0f);
            colorConfig.setLightnessBias(2.0f);

            Integer primary = colorConfig.getPrimaryColor();
            // A missing color becomes 0, so the broadcast service always receives two ints rather
            // than nulls.
            int primaryColor = primary != null ? primary.intValue() : 0;
            Integer secondary = colorConfig.getSecondaryColor();
            int secondaryColor = secondary != null ? secondary.intValue() : 0;

            ServiceLocator26.getService(IBroadcastService.class).setColor(primaryColor,secondaryColor);

            // The bitmap is recycled last, after both colors have been read from the config built
            // on it and sent on.
            ViewUtils5.recycleBitmap(this.bitmap);
        }

        Unit success = Unit.INSTANCE;
        // This closes the trace section opened at the top of invokeSuspend, using the same label.
        TraceLogger.end("GameUiStrategy@3ab.getFinishEncourageMainColor$1");

        return success;
    }
}
