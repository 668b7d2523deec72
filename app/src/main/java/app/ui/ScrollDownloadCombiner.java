/*
 * Three-argument suspend lambda that joins a scroll ProgressState and a download Boolean into one
 * Pair. invoke casts the arguments, copies them into a fresh instance bound to the passed
 * continuation, and runs invokeSuspend directly. invokeSuspend has no suspension point and returns
 * Pair(scroll, download), with the flag boxed again, between begin and end trace markers.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function3;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import kotlin.Pair;
import kotlin.Unit;

@DebugMetadata(c = "com.ss.android.ugc.slideslip.fullwidthhorizontal.FullWidthEffectCarouselComponent$combineScrollWithDownloadObserve$1$1", f = "FullWidthEffectCarouselComponent.kt", l = {}, m = "invokeSuspend")
public final class ScrollDownloadCombiner extends SuspendLambda implements Function3 {
    public ProgressState scroll;
    public boolean download;

    public ScrollDownloadCombiner(Continuation<? super ScrollDownloadCombiner> continuation) {
        super(3, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ProgressState progressState = (ProgressState) obj;
        // Unboxing throws NullPointerException if the second argument is null, so the download
        // flag must be non-null.
        boolean booleanValue = (Boolean) obj2;
        Continuation continuation = (Continuation) obj3;
        // A fresh instance per call gives each pair of inputs its own fields.
        ScrollDownloadCombiner scrollDownloadCombiner = new ScrollDownloadCombiner(continuation);
        scrollDownloadCombiner.scroll = progressState;
        scrollDownloadCombiner.download = booleanValue;
        return scrollDownloadCombiner.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("FullWidthEffectCarouselComponent@e1ee.combineScrollWithDownloadObserve$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Throws any failure carried by the resume value before the pair is built.
        ResultKt.throwOnFailure(result);
        ProgressState progressState = this.scroll;
        Boolean boolB = this.download;
        Pair pair = new Pair<>(progressState, boolB);
        TraceLogger.end("FullWidthEffectCarouselComponent@e1ee.combineScrollWithDownloadObserve$1$1");
        return pair;
    }
}
