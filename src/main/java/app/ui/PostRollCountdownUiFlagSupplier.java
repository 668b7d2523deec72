/*
 * Supplies the post_roll_countdown_ui_optimization flag from commerce settings, reading its
 * current value on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PostRollCountdownUiFlagSupplier extends LambdaBase implements Function0 {
    public PostRollCountdownUiFlagSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return CommerceSettingsManager.getSettings().post_roll_countdown_ui_optimization;
    }
}
