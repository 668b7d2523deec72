/*
 * Suspend lambda that receives a Boolean and writes it into scene.visibleState. invoke first calls
 * create, which builds a fresh copy holding the argument in canScrollValue, and then runs
 * invokeSuspend on that copy. Each call therefore works on its own value and leaves the receiving
 * instance unchanged. invokeSuspend has no suspension points: it rethrows any failure passed in,
 * sets the state and returns Unit inside a TraceSection.
 */
package app.ui;

import app.media.ComposeFlingScene;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.slideslip.view.FullWidthEffectCarouselScene$observeComponentCanScroll$1", f = "FullWidthEffectCarouselScene.kt", l = {}, m = "invokeSuspend")
public final class ComponentScrollObserver extends SuspendLambda implements Function2 {
    public boolean canScrollValue;
    public final ComposeFlingScene scene;

    public ComponentScrollObserver(ComposeFlingScene scene, Continuation<? super ComponentScrollObserver> ks) {
        super(2, (Continuation) ks);
        this.scene = scene;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> ks) {
        ComponentScrollObserver observer = new ComponentScrollObserver(scene, (Continuation) ks);
        // The cast unboxes, so a null or non-Boolean argument throws here before any copy is
        // returned.
        observer.canScrollValue = (Boolean) obj;
        return (Continuation<Unit>) (Continuation) observer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = (Boolean) obj;
        Continuation ks = (Continuation) obj2;
        return ((ComponentScrollObserver) create(Boolean.valueOf(booleanValue), ks)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("FullWidthEffectCarouselScene@94d7.observeComponentCanScroll$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed Result handed in by the caller is rethrown here, before visibleState is
        // touched.
        ResultKt.throwOnFailure(obj);
        boolean canScrollValue = this.canScrollValue;
        scene.visibleState.setValue(canScrollValue);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("FullWidthEffectCarouselScene@94d7.observeComponentCanScroll$1");
        return unit;
    }
}
