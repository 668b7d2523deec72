/*
 * Coroutine lambda that flushes the batch of shown effects for the owning component through
 * CarouselEffectFlusher.flush. create builds a fresh instance bound to the same component and
 * batch list. invoke runs that instance's body with Unit. The body rethrows any failure carried in
 * the resume value before flushing, and the flush sits between TraceLogger begin and end calls.
 */
package app.ui;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.slideslip.et.FullWidthEffectCarouselMobComponent$initJobs$1$1$2", f = "FullWidthEffectCarouselMobComponent.kt", l = {}, m = "invokeSuspend")
public final class CarouselEffectFlushJob extends SuspendLambda implements Function1 {
    public final ArrayList<ShowMetaData2> batch;
    public final FullWidthEffectCarouselComponent3 component;

    public CarouselEffectFlushJob(FullWidthEffectCarouselComponent3 fullWidthEffectCarouselComponent3, ArrayList batch, Continuation continuation) {
        super(1, continuation);
        this.batch = batch;
        this.component = fullWidthEffectCarouselComponent3;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        ArrayList<ShowMetaData2> list = this.batch;
        return (Continuation<Unit>) (Continuation) new CarouselEffectFlushJob(this.component, list, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((CarouselEffectFlushJob) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FullWidthEffectCarouselMobComponent@588d.initJobs$1$1$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        CarouselEffectFlusher.flush(this.batch, this.component);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FullWidthEffectCarouselMobComponent@588d.initJobs$1$1$2");
        return unit;
    }
}
