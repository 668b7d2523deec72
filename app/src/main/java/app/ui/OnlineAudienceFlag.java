/*
 * Holds one process-wide mutable boolean flag, false until code sets it.
 */
package app.ui;

public final class OnlineAudienceFlag {
    public static boolean isEnabled;
}
