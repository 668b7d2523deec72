/*
 * A checked exception for a failed settings read; SilentShareChecker catches it and treats the
 * setting as true.
 */
package app.ui;

public final class SettingsException extends Exception {
    public SettingsException() {
    }

    public SettingsException(String message) {
        super(message);
    }
}
