/*
 * Success callback that ignores its argument, marks the state as quitting, records the battle id
 * as true in the model's cache and sets cutShortDone. It does all this before running the supplied
 * callback, so that callback already sees these flags.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CutShortCallback extends BaseLambda implements Function1 {
    public final long battleId;
    public final MultiMatchingState state;
    public final Function0<Unit> callback;

    public CutShortCallback(MultiMatchingState te, long j, Function0<Unit> function0) {
        super(1);
        this.state = te;
        this.battleId = j;
        this.callback = function0;
    }

    @Override
    public final Object invoke(Object o) {
        // Set even when there is no model, unlike the two model updates below, which are skipped
        // on a null model.
        this.state.isQuitting = true;
        LiveMatchModel liveMatchModel = this.state.matchModel;
        if (liveMatchModel != null) {
            LruCache7<Long, Boolean> lruCache7 = liveMatchModel.cacheMap;
            if (lruCache7 != null) {
                lruCache7.put(this.battleId, Boolean.TRUE);
            }
        }
        LiveMatchModel liveMatchModel2 = this.state.matchModel;
        if (liveMatchModel2 != null) {
            liveMatchModel2.cutShortDone = true;
        }
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
