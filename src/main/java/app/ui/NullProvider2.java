/*
 * A LazyValue whose create() always yields null.
 */
package app.ui;

public final class NullProvider2 extends LazyValue {

    @Override
    public final Object create() {
        return null;
    }
}
