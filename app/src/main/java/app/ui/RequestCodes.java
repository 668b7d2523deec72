/*
 * Holds one fixed integer request code, assigned once when the class loads.
 */
package app.ui;

public final class RequestCodes {
    public static final int REQUEST_CODE;

    static {
        REQUEST_CODE = 473824;
    }
}
