/*
 * Ignores the key and returns fixed values: 0 from getLongValue, 1 from getIntValue.
 */
package app.ui;

public final class DefaultPlayerCore2 implements PlayerCore2 {
    @Override
    public final long getLongValue(MeasurementKey key) {
        return 0;
    }

    @Override
    public final int getIntValue(MeasurementKey key) {
        return 1;
    }
}
