/*
 * State reducer that copies the ButtonLoadingHolder with false flags and a new OneShot wrapping
 * SharedInstanceHolder.INSTANCE in the last field slot; OneStopStateReset applies it.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class EmptyStateUpdate extends BaseLambda implements Function1 {
    public EmptyStateUpdate() {
        super(1);
    }

    @Override
    public final Object invoke(Object setState) {
        return ButtonLoadingHolder.copy$default((ButtonLoadingHolder) setState, null, false, false, false, null, false, null, new OneShot<>(SharedInstanceHolder.INSTANCE), 127);
    }
}
