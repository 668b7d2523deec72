/*
 * Coroutine lambda that receives a list of shown carousel effects and collects them into a batch
 * list held by reference and shared with the owning component. create builds a fresh instance
 * bound to the same component and batch, and stores the incoming list in pendingEffects.
 * invokeSuspend then walks that list and records each effect's id, position and log id in a
 * ShowBottomFuncViewKt3. It appends each effect the record is accepted for. When the batch size
 * reaches the component's batchSize, it passes the batch to CarouselEffectFlusher.flush.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.slideslip.et.FullWidthEffectCarouselMobComponent$initJobs$1$1$1", f = "FullWidthEffectCarouselMobComponent.kt", l = {}, m = "invokeSuspend")
public final class CarouselEffectCollectJob extends SuspendLambda implements Function2 {
    // Holds the lambda's first argument, set by create; invokeSuspend casts it to a list of
    // ShowMetaData2.
    public Object pendingEffects;
    public final FullWidthEffectCarouselComponent3 component;
    // Passed on by reference in create, so every instance appends to the same list.
    public final ArrayList<ShowMetaData2> batch;

    public CarouselEffectCollectJob(FullWidthEffectCarouselComponent3 fullWidthEffectCarouselComponent3, ArrayList<ShowMetaData2> batch, Continuation<? super CarouselEffectCollectJob> continuation) {
        super(2, (Continuation) continuation);
        this.component = fullWidthEffectCarouselComponent3;
        this.batch = batch;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        CarouselEffectCollectJob collectJob = new CarouselEffectCollectJob(this.component, this.batch, (Continuation) continuation);
        collectJob.pendingEffects = obj;
        return (Continuation<Unit>) (Continuation) collectJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CarouselEffectCollectJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FullWidthEffectCarouselMobComponent@588d.initJobs$1$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        for (ShowMetaData2 showMetaData2 : (List<ShowMetaData2>) this.pendingEffects) {
            ShowBottomFuncViewKt3 showBottomFuncViewKt3 = new ShowBottomFuncViewKt3(showMetaData2.effect.getEffectId(), showMetaData2.position, showMetaData2.effect.getLogId());
            // Only effects not reported before are added to the batch
            if (this.component.getMusicApiComponent().add(showBottomFuncViewKt3)) {
                this.batch.add(showMetaData2);
                // With a batchSize of 10, the tenth accepted effect triggers the flush.
                if (this.batch.size() >= this.component.batchSize) {
                    CarouselEffectFlusher.flush(this.batch, this.component);
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FullWidthEffectCarouselMobComponent@588d.initJobs$1$1$1");
        return unit;
    }
}
