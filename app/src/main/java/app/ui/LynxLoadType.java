/*
 * Load types carrying an origin code, with 1 for the first screen and 2 for a reload.
 */
package app.ui;

public enum LynxLoadType {
    LYNX_FIRST_SCREEN(1),
    LYNX_RELOAD(2);

    public final int origin;

    private LynxLoadType(int origin) {
        this.origin = origin;
    }
}
