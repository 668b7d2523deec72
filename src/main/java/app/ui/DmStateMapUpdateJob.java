/*
 * Publishes a captured map of String keys to DmSendState values to the view model's
 * sendStatusLiveData from inside a coroutine. create copies the model and map into a new instance,
 * and invoke runs it at once with Unit, so observers receive the map through a single setValue
 * call with no suspension in between.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.userpanel.vm.DmViewModel;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.story.userpanel.vm.DmViewModel$updateUserDmStateMap$2$1", f = "DmViewModel.kt", l = {}, m = "invokeSuspend")
public final class DmStateMapUpdateJob extends SuspendLambda implements Function2 {
    public final DmViewModel model;
    // Published as given; this class never reads or changes its entries.
    public final Map<String, DmSendState> map;

    public DmStateMapUpdateJob(DmViewModel dmViewModel, Map<String, DmSendState> stateMap, Continuation<? super DmStateMapUpdateJob> continuation) {
        super(2, (Continuation) continuation);
        this.model = dmViewModel;
        this.map = stateMap;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DmStateMapUpdateJob(model, map, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((DmStateMapUpdateJob) (Object) create(obj, (Continuation<?>) (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DmViewModel@b48b.updateUserDmStateMap$2$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // LiveData.setValue throws when called off the main thread, and this body does not switch
        // threads, so the dispatcher used by the launching scope decides whether this call
        // succeeds.
        this.model.sendStatusLiveData.setValue(this.map);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DmViewModel@b48b.updateUserDmStateMap$2$1");
        return unit;
    }
}
