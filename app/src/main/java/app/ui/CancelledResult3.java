/*
 * A ResultBase4 subtype with one shared instance exposed as INSTANCE.
 */
package app.ui;

public final class CancelledResult3 extends ResultBase4 {
    public static final CancelledResult3 INSTANCE = new CancelledResult3();
}
