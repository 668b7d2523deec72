/*
 * Shared setter that stores the given text in the live config's coverTitle field.
 */
package app.ui;

public final class CoverTitleSetter implements TextValueSetter {
    public static final CoverTitleSetter INSTANCE = new CoverTitleSetter();

    @Override
    public final void setValue(String value) {
        ServiceLocator22.getInstance().getLiveConfig().coverTitle = value;
    }
}
