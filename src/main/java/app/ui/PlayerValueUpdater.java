/*
 * Reducer that copies an AssemHolder with one slot set to a new OneShot wrapping the held
 * PlayerValue.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PlayerValueUpdater extends LambdaBase implements Function1<AssemHolder, AssemHolder> {
    public final PlayerValue value;

    @Override
    public final AssemHolder invoke(AssemHolder assemHolder) {
        // Other slots are passed null, and each call creates a new OneShot even for the same
        // value.
        return AssemHolder.copyWith(assemHolder, null, null, null, null, null, null, null, null, null, null, null, null, null, new OneShot(this.value), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, -8193, 1);
    }

    public PlayerValueUpdater(PlayerValue playerValue) {
        this.value = playerValue;
        super(1);
    }
}
