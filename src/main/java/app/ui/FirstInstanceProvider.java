/*
 * Zero-argument factory that builds a fresh PanelStateOne on every call, so callers never share
 * one.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/** Returns a new PanelStateOne. */
public final class FirstInstanceProvider extends LambdaBase implements Function0 {
    public FirstInstanceProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new PanelStateOne();
    }
}
