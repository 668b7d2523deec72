package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Maps a PlayEventState to a copy with one slot set to doubleValue, which is passed unwrapped.
 */
public final class DoubleFieldUpdater extends LambdaBase implements Function1 {
    public final double doubleValue;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Copies the state with one field replaced; the mask marks every other argument as defaulted.
        return PlayEventState.copy$default((PlayEventState) obj, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, this.doubleValue, null, null, null, null, null, null, null, null, null, null, null, 268369919);
    }

    public DoubleFieldUpdater(double d) {
        super(1);
        this.doubleValue = d;
    }
}
