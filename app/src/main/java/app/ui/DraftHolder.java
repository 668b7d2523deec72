/*
 * Keeps one shared instance, created when the class initializes.
 */
package app.ui;

public final class DraftHolder {
    public static final DraftHolder instance = new DraftHolder();
}
