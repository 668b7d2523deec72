/*
 * No-op implementation of PinCardViewCallbacks: both binding methods ignore their arguments and
 * never run the given callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyPinCardViewCallbacks implements PinCardViewCallbacks {
    @Override
    public final void onBind(PinCardState pinCardState) {
    }

    @Override
    public final void onBindKey(PinCardKey pinCardKey, Function0<Unit> callback) {
    }
}
