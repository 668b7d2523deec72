package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Maps a PlayEventState to a copy whose one slot holds longValue in a ResultHolder.
 */
public final class LongFieldUpdater extends LambdaBase implements Function1 {
    public final long longValue;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Copies the state with one field replaced; the mask marks every other argument as defaulted.
        return PlayEventState.copy$default((PlayEventState) obj, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, new ResultHolder<>(this.longValue), null, null, null, null, null, null, null, null, null, null, 268304383);
    }

    public LongFieldUpdater(long j) {
        super(1);
        this.longValue = j;
    }
}
