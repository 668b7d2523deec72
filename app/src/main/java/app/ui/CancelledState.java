/*
 * Single shared instance standing for the cancelled case of the ResultState7 hierarchy.
 */
package app.ui;

public final class CancelledState extends ResultState7 {
    public static final CancelledState INSTANCE = new CancelledState();
}
