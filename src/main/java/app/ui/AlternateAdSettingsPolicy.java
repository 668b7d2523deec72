/*
 * FeedCardInsertHandler variant fixed at interval 59, group 1 and variant 1, against the default's
 * 42, 0 and 0.
 */
package app.ui;

public final class AlternateAdSettingsPolicy
extends FeedCardInsertHandler {
    @Override
    public final int getInterval() {
        return 59;
    }

    @Override
    public final int getGroup() {
        return 1;
    }

    @Override
    public final int getVariant() {
        return 1;
    }
}
