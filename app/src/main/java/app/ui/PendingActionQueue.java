/*
 * Single-method contract that takes a Kotlin no-argument action returning Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface PendingActionQueue {
    void runWhenReady(Function0<Unit> action);
}
