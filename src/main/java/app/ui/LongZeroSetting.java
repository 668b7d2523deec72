/*
 * Long ReadableValueHolder that passes 0L to its superclass constructor.
 */
package app.ui;

public final class LongZeroSetting extends ReadableValueHolder<Long> {

    public LongZeroSetting() {
        super(0L);
    }
}
