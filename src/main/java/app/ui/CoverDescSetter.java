/*
 * Shared setter that writes the given text into the live config's coverTitle field.
 */
package app.ui;

public final class CoverDescSetter implements TextValueSetter {
    public static final CoverDescSetter INSTANCE = new CoverDescSetter();

    @Override
    public final void setValue(String value) {
        ServiceLocator22.getInstance().getLiveConfig().coverTitle = value;
    }
}
