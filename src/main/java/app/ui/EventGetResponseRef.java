/*
 * Kotlin one-argument function that wraps TakoE2ETracker.onEventGetResponse. invoke casts its
 * argument to TakoBaseResponse, forwards it to the bound tracker and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoBaseResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EventGetResponseRef extends FunctionReferenceBase implements Function1 {
    public EventGetResponseRef(TakoE2ETracker tracker) {
        super(1, tracker, TakoE2ETracker.class, "onEventGetResponse", "onEventGetResponse(Lcom/ss/android/ugc/aweme/tako/ccl/model/api/TakoBaseResponse;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A non-response argument fails with ClassCastException before the tracker is reached.
        TakoBaseResponse takoBaseResponse = (TakoBaseResponse) obj;
        ((TakoE2ETracker) this.receiver).onEventGetResponse(takoBaseResponse);
        return Unit.INSTANCE;
    }
}
