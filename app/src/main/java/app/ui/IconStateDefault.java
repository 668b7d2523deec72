/*
 * Stateless default icon state, shared through its INSTANCE constant.
 */
package app.ui;

public final class IconStateDefault extends IconState {
    public static final IconStateDefault INSTANCE = new IconStateDefault();
}
