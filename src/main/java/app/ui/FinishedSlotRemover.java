/*
 * Function task that removes every finished entry from the manager's applicables collection and
 * returns Unit.
 */
package app.ui;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FinishedSlotRemover extends LambdaBase implements Function0 {

    public final TrackSlotManager manager;

    public final FrameCacheKey cacheKey;

    public FinishedSlotRemover(TrackSlotManager trackSlotManager, FrameCacheKey frameCacheKey) {
        // Arity 0 matches the Function0 interface.
        super(0);
        this.manager = trackSlotManager;
        this.cacheKey = frameCacheKey;
    }

    @Override
    public final Object invoke() {
        // Finished entries are gathered first and removed afterwards, so the collection is not
        // modified while it is iterated, avoiding a ConcurrentModificationException.
        ArrayList arrayList = new ArrayList();
        for (Applicable applicable : this.manager.applicables) {
            if (applicable.isFinished()) {
                arrayList.add(applicable);
            }
        }
        this.manager.applicables.removeAll(arrayList);
        return Unit.INSTANCE;
    }
}
