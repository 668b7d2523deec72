/*
 * Checked exception shared as one INSTANCE; its stack trace records class initialization, not
 * throw sites.
 */
package app.ui;

public final class CancelledException extends Exception {

    public static final CancelledException INSTANCE = new CancelledException();
}
