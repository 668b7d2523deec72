/*
 * Builds, once when the class loads, a table indexed by ActionType ordinal that gives OPEN_APP,
 * BROWSER, APP_STORE and OPEN_BROWSER_BY_CHOOSER the case numbers 1 to 4, with every other ordinal
 * left at 0.
 */
package app.ui;

public final class ActionTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$ActionType;

    static {
        int[] ordinals = new int[ActionType.values().length];
        // Each lookup has its own try, so a NoSuchFieldError on one constant still lets the
        // remaining entries be filled.
        try {
            ordinals[ActionType.OPEN_APP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ActionType.BROWSER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ActionType.APP_STORE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ActionType.OPEN_BROWSER_BY_CHOOSER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$ActionType = ordinals;
    }
}
