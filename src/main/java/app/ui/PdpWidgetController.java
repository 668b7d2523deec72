/*
 * Contract for queueing lifecycle actions, resetting, and running a Function0 after reset.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface PdpWidgetController {
    void addAction(LifecycleAction2 lifecycleAction2);

    void doAfterReset(Function0<Unit> function0);

    void reset();
}
