/*
 * Forwards exceptions to one process-wide DataListener3 held in a static field, and drops them
 * while none is set.
 */
package app.ui;

public final class ErrorReporter13 {
    public static DataListener3 delegate;

    public static void reportError(Exception error) {
        // Reading the field once means a reassignment between the null check and the call cannot
        // cause a NullPointerException.
        DataListener3 localDelegate = delegate;
        if (localDelegate != null) {
            localDelegate.onError(error);
        }
    }
}
