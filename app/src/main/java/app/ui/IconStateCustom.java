/*
 * Stateless custom icon state, shared through its INSTANCE constant.
 */
package app.ui;

public final class IconStateCustom extends IconState {
    public static final IconStateCustom INSTANCE = new IconStateCustom();
}
