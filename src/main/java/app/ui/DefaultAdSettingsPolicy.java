/*
 * FeedCardInsertHandler variant returning the constants interval 42, group 0 and variant 0.
 */
package app.ui;

public final class DefaultAdSettingsPolicy
extends FeedCardInsertHandler {
    @Override
    public final int getInterval() {
        return 42;
    }

    @Override
    public final int getGroup() {
        return 0;
    }

    @Override
    public final int getVariant() {
        return 0;
    }
}
