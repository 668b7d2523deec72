/*
 * Coroutine body that starts the preview player without applying any effect. If the helper's job
 * is null or cancelled, it resets the helper and returns. Otherwise, when the helper has a player,
 * it runs onStart, registers PreviewStartEventB, binds the surface at the size from
 * EffectCallback2.computeSize, and starts the player read freshly from the helper. It returns Unit
 * on every path.
 */
package app.ui;

import android.view.ViewGroup;

import X._03KS;
import X._0mlP;
import X._0myo;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sio.a;

@_0myo(c = "com.bytedance.android.live.effect.sticker.LiveEffectPreviewHelper$startPreview$2$1", f = "LiveEffectPreviewHelper.kt", l = {}, m = "invokeSuspend")
public final class PreviewStartFallbackAction extends _0mlP implements Function2 {
    public final EffectCallback2 helper;
    public final Function0<Unit> onStart;

    public PreviewStartFallbackAction(EffectCallback2 effectCallback2, Function0<Unit> function0, _03KS<? super PreviewStartFallbackAction> continuation) {
        super(2, (_03KS) continuation);
        this.helper = effectCallback2;
        this.onStart = function0;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new PreviewStartFallbackAction(this.helper, this.onStart, (_03KS) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((a) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LiveEffectPreviewHelper@7d76.startPreview$2$1");
        SuspendIntrinsics.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // No live job: the helper is reset, no player method runs, and the trace is closed before
        // this return.
        if (this.helper.job == null || this.helper.job.isCancelled()) {
            this.helper.reset();
            TraceLogger.end("LiveEffectPreviewHelper@7d76.startPreview$2$1");
            return Unit.INSTANCE;
        }
        PreviewPlayer player = this.helper.player;
        if (player != null) {
            // onStart is invoked without a null check, so a non-null function is required; it runs
            // before any player call.
            this.onStart.invoke();
            player.setEventListener(new PreviewStartEventB(this.helper));
            // Without a surface view or its layout params, both sizes fall back to 0 before
            // computeSize.
            ViewGroup.LayoutParams widthParams = this.helper.surfaceView == null ? null : this.helper.surfaceView.getLayoutParams();
            int width = widthParams == null ? 0 : widthParams.width;
            ViewGroup.LayoutParams heightParams = this.helper.surfaceView == null ? null : this.helper.surfaceView.getLayoutParams();
            int height = heightParams == null ? 0 : heightParams.height;
            Pair pair = EffectCallback2.computeSize(width, height);
            int intValue = ((Number) pair.getFirst()).intValue();
            int intValue2 = ((Number) pair.getSecond()).intValue();
            // Logs whether the surface view exists, as true or false, followed by the size passed
            // to bindSurface.
            Logger.info("LiveEffectPreviewHelper", (this.helper.surfaceView == null ? false : true) + ", width: " + intValue + ", height: " + intValue2);
            player.bindSurface(this.helper.surfaceView, intValue, intValue2);
            // Reads the field again, so a player cleared after the first read is not started and
            // start goes to whatever player is current.
            PreviewPlayer player2 = this.helper.player;
            if (player2 != null) {
                // The int status returned by start is boxed and not used.
                BoxingUtils.boxInt(player2.start());
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LiveEffectPreviewHelper@7d76.startPreview$2$1");
        return unit;
    }
}
