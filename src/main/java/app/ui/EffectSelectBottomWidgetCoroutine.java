/*
 * Three-argument suspend function that combines an effect selection state and a boolean flag into
 * one Boolean: true only when the state is a SelectedEffectEntry and the flag is true. invoke
 * casts its arguments, stores the first two on a fresh instance, and runs invokeSuspend, which
 * reads them back. There is no create step and no suspension.
 */
package app.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.ss.android.ugc.slideslip.fullwidthhorizontal.FullWidthCarouselBottomComponent$observeEffectSelectStateToShowBottomWidget$1$2", f = "FullWidthCarouselBottomComponent.kt", l = {}, m = "invokeSuspend")
public final class EffectSelectBottomWidgetCoroutine extends SuspendLambda implements ThreeArgCallback {
    public EffectSelectState state;
    public boolean active;

    public EffectSelectBottomWidgetCoroutine(Continuation<? super EffectSelectBottomWidgetCoroutine> continuation) {
        super(3, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FullWidthCarouselBottomComponent@d6b5.observeEffectSelectStateToShowBottomWidget$1$2");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        EffectSelectState effectSelectState = this.state;
        boolean z = this.active;
        // A null state fails the instanceof test and gives false; a SelectedEffectEntry with
        // active false also gives false.
        Boolean boolValueOf = effectSelectState instanceof SelectedEffectEntry && z;
        TraceLogger.end("FullWidthCarouselBottomComponent@d6b5.observeEffectSelectStateToShowBottomWidget$1$2");
        return boolValueOf;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        EffectSelectState effectSelectState = (EffectSelectState) obj;
        // Unboxing throws NullPointerException if the second argument is null.
        boolean booleanValue = (Boolean) obj2;
        Continuation continuation = (Continuation) obj3;
        EffectSelectBottomWidgetCoroutine effectSelectBottomWidgetCoroutine = new EffectSelectBottomWidgetCoroutine(continuation);
        effectSelectBottomWidgetCoroutine.state = effectSelectState;
        effectSelectBottomWidgetCoroutine.active = booleanValue;
        return effectSelectBottomWidgetCoroutine.invokeSuspend(Unit.INSTANCE);
    }
}
