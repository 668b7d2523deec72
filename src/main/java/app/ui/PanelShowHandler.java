/*
 * One-argument Kotlin function that ignores its argument, calls InAppPushManager.clearAllPushes
 * and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PanelShowHandler extends Lambda implements Function1 {
    public PanelShowHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        InAppPushManager.clearAllPushes();
        return Unit.INSTANCE;
    }
}
