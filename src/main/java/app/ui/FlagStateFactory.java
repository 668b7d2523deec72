/*
 * The default gate is (false, false), so it is neither enabled nor ready.
 */
package app.ui;

public final class FlagStateFactory {
    public static FlagState7 createDefaultFlag() {
        return new FlagState7(false, false);
    }
}
