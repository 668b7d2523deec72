/*
 * Factory with no state that returns a new StatefulOverlayController on each call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OptionStateFactory extends Lambda implements Function0 {
    public OptionStateFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new StatefulOverlayController();
    }
}
