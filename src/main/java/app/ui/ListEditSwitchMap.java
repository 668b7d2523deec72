/*
 * Builds two ordinal-to-case tables once, when the class is first used: ListDisplayType
 * ALL_LIST_TYPE and ONLY_TEXT_HEADER_AND_CREATE_TYPE become cases 1 and 2, while ListEditType
 * NORMAL_TYPE, AUTO_START_TYPE and JUST_EDIT_TYPE become 1 to 3.
 */
package app.ui;

public final class ListEditSwitchMap {
    public static final int[] $SwitchMap$app$ui$ListDisplayType;
    public static final int[] $SwitchMap$app$ui$ListEditType;

    static {
        int[] displayTypes = new int[ListDisplayType.values().length];
        try {
            displayTypes[ListDisplayType.ALL_LIST_TYPE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            displayTypes[ListDisplayType.ONLY_TEXT_HEADER_AND_CREATE_TYPE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ListDisplayType = displayTypes;
        // Sized from ListEditType.values() at load time, so every edit type has a slot and any
        // unlisted one reads 0.
        int[] editTypes = new int[ListEditType.values().length];
        try {
            editTypes[ListEditType.NORMAL_TYPE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            editTypes[ListEditType.AUTO_START_TYPE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            editTypes[ListEditType.JUST_EDIT_TYPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ListEditType = editTypes;
    }
}
