/*
 * Supplier that, on each invocation, returns the settings of the current PlayerManager2 manager.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FeedSettingsProvider extends LambdaBase implements Function0 {
    public FeedSettingsProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return PlayerManager2.getManager().getSettings();
    }
}
