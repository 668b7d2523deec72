/*
 * Holds one shared instance; the class declares no other state or behavior.
 */
package app.ui;

public final class DefaultModifierHolder {
    public static final DefaultModifierHolder INSTANCE = new DefaultModifierHolder();

}
