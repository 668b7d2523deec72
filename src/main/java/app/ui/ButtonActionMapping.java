/*
 * Fills two ordinal-indexed tables in one static initializer. ButtonType POSITIVE, NEGATIVE and
 * DEFAULT map to 1, 2 and 3, and ActionType CLICK maps to 1.
 */
package app.ui;

public final class ButtonActionMapping {
    public static final int[] buttonTypeMap;
    public static final int[] actionTypeMap;

    static {
        // Each array is sized from values().length, so every ordinal is in range. Constants that
        // are not listed read 0, which callers can treat as no match.
        int[] buttonTypes = new int[ButtonType.values().length];
        try {
            buttonTypes[ButtonType.POSITIVE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            buttonTypes[ButtonType.NEGATIVE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            buttonTypes[ButtonType.DEFAULT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        buttonTypeMap = buttonTypes;
        int[] actionTypes = new int[ActionType.values().length];
        try {
            actionTypes[ActionType.CLICK.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        actionTypeMap = actionTypes;
    }
}
