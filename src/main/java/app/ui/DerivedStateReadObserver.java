/*
 * Records each state object read during a derived-state calculation into a shared map of read
 * depths, and rejects a read of the derived state itself. The depth stored for a read is the
 * distance between the record's current index and the index captured when the observer was built.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DerivedStateReadObserver extends ArityLambda implements Function1 {
    public final DerivedValueState derivedState;
    public final ReadRecord stateRecord;
    public final IntMap<TrackedState> readObservations;
    public final int readIndex;

    public DerivedStateReadObserver(DerivedValueState derivedValueState, ReadRecord readRecord, IntMap<TrackedState> observations, int i) {
        super(1);
        this.derivedState = derivedValueState;
        this.stateRecord = readRecord;
        this.readObservations = observations;
        this.readIndex = i;
    }

    @Override
    public Object invoke(Object obj) {
        if (obj == this.derivedState) {
            String str = "A derived state calculation cannot read itself";
            throw new IllegalStateException(str);
        }
        if (obj instanceof TrackedState) {
            // Depth is relative: with stateRecord.index 5 and readIndex 3, a read is stored at
            // depth 2.
            int i = this.stateRecord.index - this.readIndex;
            IntMap<TrackedState> observations = this.readObservations;
            // A negative index means the state is not yet in the map, so Integer.MAX_VALUE lets
            // the new depth win; if it is already there at depth 1, a new depth of 2 leaves 1
            // stored.
            int existing = ((IntMapStorage) observations).indexOf(obj);
            // keeps the smallest read depth seen for this state
            observations.set(Math.min(i, existing >= 0 ? observations.values[existing] : Integer.MAX_VALUE), (TrackedState) obj);
        }
        return Unit.INSTANCE;
    }
}
