/*
 * Long ReadableValueHolder that passes -1L to its superclass constructor.
 */
package app.ui;

public final class LongMinusOneSetting extends ReadableValueHolder<Long> {

    public LongMinusOneSetting() {
        super(-1L);
    }
}
