/*
 * Binding hooks for a pin card's state and for a key paired with a callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface PinCardViewCallbacks {
    void onBind(PinCardState pinCardState);

    void onBindKey(PinCardKey pinCardKey, Function0<Unit> callback);
}
