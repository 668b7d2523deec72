/*
 * Groups a mutable handled flag with an ErrorListener7 reference, which start as false and null.
 */
package app.ui;

public final class ErrorState24 {
    public boolean handled;
    public ErrorListener7 errorListener;
}
