/*
 * Integer ReadableValueHolder that passes 0 to its superclass constructor.
 */
package app.ui;

public final class IntZeroSetting extends ReadableValueHolder<Integer> {

    public IntZeroSetting() {
        super(0);
    }
}
