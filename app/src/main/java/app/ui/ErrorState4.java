/*
 * Provides one shared error-state instance that extends StateMarker3.
 */
package app.ui;

public final class ErrorState4 extends StateMarker3 {
    public static final ErrorState4 INSTANCE = new ErrorState4();
}
