/*
 * A LazyValue whose create() returns the boxed Integer 6.
 */
package app.ui;

public final class IntValueProvider2 extends LazyValue {

    @Override
    public final Object create() {
        return 6;
    }
}
