package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Maps a PlayEventState to a copy whose one slot holds floatValue in a ResultHolder.
 */
public final class FloatFieldUpdater extends LambdaBase implements Function1 {
    public final float floatValue;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Copies the state with one field replaced; the mask marks every other argument as defaulted.
        return PlayEventState.copy$default((PlayEventState) obj, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, new ResultHolder<>(this.floatValue), null, null, null, null, null, null, null, null, null, null, null, null, 268402687);
    }

    public FloatFieldUpdater(float f) {
        super(1);
        this.floatValue = f;
    }
}
