/*
 * A LazyValue whose create() always yields null; EventDispatcher23 uses it as its listener source.
 */
package app.ui;

public final class EmptyProvider2 extends LazyValue {

    @Override
    public final Object create() {
        return null;
    }
}
