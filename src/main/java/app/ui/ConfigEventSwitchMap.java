/*
 * Builds a table when the class loads that maps CONFIG_CHANGE to case 1 and leaves every other
 * ConfigEvent ordinal at 0.
 */
package app.ui;

public final class ConfigEventSwitchMap {
    public static final int[] $SwitchMap$app$ui$ConfigEvent;

    static {
        int[] iArr = new int[ConfigEvent.values().length];
        try {
            iArr[ConfigEvent.CONFIG_CHANGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$ConfigEvent = iArr;
    }
}
