/*
 * Creates one shared instance of a class with no state or behavior.
 */
package app.ui;

public final class CoverDefaults {
    public static final CoverDefaults INSTANCE;

    static {
        CoverDefaults coverDefaults = new CoverDefaults();
        INSTANCE = coverDefaults;
    }
}
