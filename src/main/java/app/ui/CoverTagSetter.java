/*
 * Shared setter that stores the given text as coverTitle on the live config.
 */
package app.ui;

public final class CoverTagSetter implements TextValueSetter {
    public static final CoverTagSetter INSTANCE = new CoverTagSetter();

    @Override
    public final void setValue(String value) {
        ServiceLocator22.getInstance().getLiveConfig().coverTitle = value;
    }
}
