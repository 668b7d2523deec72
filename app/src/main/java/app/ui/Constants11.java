/*
 * Holds one shared instance of an otherwise empty class.
 */
package app.ui;

public final class Constants11 {
    public static final Constants11 INSTANCE = new Constants11();
}
