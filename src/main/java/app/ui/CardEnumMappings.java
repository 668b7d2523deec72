/*
 * Builds two tables once, at class load, that map enum ordinals to case numbers 1 to 3: one for
 * GreetingCardField and one for ScreenSize3. Any ordinal not listed keeps the default value 0.
 */
package app.ui;

// Ordinal lookup tables for switches over the card field and screen size enums.
public final class CardEnumMappings {
    public static final int[] greetingCardFieldOrdinals;
    public static final int[] screenSizeOrdinals;

    static {
        // The table is sized by values().length, so every ordinal of the enum is a valid index.
        int[] fieldOrdinals = new int[GreetingCardField.values().length];
        // Each assignment sits in its own try, so a constant missing at runtime raises
        // NoSuchFieldError only for that entry. Its slot stays 0 and the other entries are still
        // filled.
        try {
            fieldOrdinals[GreetingCardField.SENDER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            fieldOrdinals[GreetingCardField.RECEIVER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            fieldOrdinals[GreetingCardField.CONTENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        greetingCardFieldOrdinals = fieldOrdinals;
        int[] sizeOrdinals = new int[ScreenSize3.values().length];
        try {
            sizeOrdinals[ScreenSize3.NORMAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            sizeOrdinals[ScreenSize3.SMALL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            sizeOrdinals[ScreenSize3.VERY_SMALL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        screenSizeOrdinals = sizeOrdinals;
    }
}
