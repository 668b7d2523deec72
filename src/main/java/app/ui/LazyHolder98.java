/*
 * Holds a shared mutable value holder, created once with a KeyboardModifierState built from 0.
 */
package app.ui;

public final class LazyHolder98
implements SizedSource {
    public static final MutableValueHolder<KeyboardModifierState> lazyConfig = ValueHolderFactory.create(new KeyboardModifierState(0));
}
