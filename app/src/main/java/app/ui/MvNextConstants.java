/*
 * Holds STATUS_OK, the zero code reported for non-error next-step events.
 */
package app.ui;

public final class MvNextConstants extends PhotoMvBase {
    public static final int STATUS_OK = 0;
}
