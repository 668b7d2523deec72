/*
 * Coroutine body that gives the holder's view a vertical gradient background, starting at the
 * given colour at the bottom and fading to fully transparent at the top. invoke builds a fresh
 * instance through create and runs invokeSuspend immediately. Nothing in the body suspends, so it
 * finishes in one pass and returns Unit. The incoming value is ignored.
 */
package app.ui;

import android.graphics.drawable.GradientDrawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBlock;

@CoroutineDebugInfo(c = "com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectpanel.ProTemplateEffectViewHolderV2$trySetupGradientBg$2$1", f = "ProTemplateEffectViewHolderV2.kt", l = {}, m = "invokeSuspend")
public final class GradientBgCoroutine extends SuspendLambdaBase implements Function2 {

    public final ProTemplateEffectViewHolder holder;
    public final int color;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ProTemplateEffectViewHolderV2@2f9.trySetupGradientBg$2$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed resume result is rethrown before the view is touched.
        ResultUtils.throwOnFailure(result);

        GradientBgView view = this.holder.view;
        GradientDrawable drawable = new GradientDrawable();
        // The second stop, 0, is transparent black, so alpha falls from the colour's own alpha to
        // zero; for example 0xFF3366CC fades out completely.
        drawable.setColors(new int[]{color, 0});
        // BOTTOM_TOP places the first array entry at the bottom edge and the last at the top.
        drawable.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
        view.setGradientBgDrawable(drawable);
        Unit unit = Unit.INSTANCE;

        TraceLogger.end("ProTemplateEffectViewHolderV2@2f9.trySetupGradientBg$2$1");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SuspendBlock) (Object) create(value, (SuspendContinuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public GradientBgCoroutine(ProTemplateEffectViewHolder holder, int color, SuspendContinuation<? super GradientBgCoroutine> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.holder = holder;
        this.color = color;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object value, SuspendContinuation<?> continuation) {
        return (SuspendContinuation<Unit>) (SuspendContinuation) new GradientBgCoroutine(this.holder, this.color, (SuspendContinuation) continuation);
    }
}
