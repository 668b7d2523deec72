/*
 * Holds a shared array of two locale tags, English and British English.
 */
package app.ui;

public final class SupportedLocales {
    public static final String[] LOCALES = {"en", "en-GB"};
}
