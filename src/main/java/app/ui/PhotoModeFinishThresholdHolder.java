/*
 * Wraps the finish-threshold supplier lazily; getThreshold unboxes it as an int, giving 5 whenever
 * the supplier fell back.
 */
package app.ui;

public final class PhotoModeFinishThresholdHolder {
    public static final LazyValue value;

    static {
        new PhotoModeFinishThresholdHolder();
        value = LazyFactory2.create(new PhotoModeFinishThresholdSupplier());
    }

    public static final int getThreshold() {
        return ((Number) value.getValue()).intValue();
    }
}
