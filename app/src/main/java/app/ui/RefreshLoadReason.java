/*
 * Shared singleton load reason carrying the string "refresh".
 */
package app.ui;

public final class RefreshLoadReason extends LoadReason {
    public static final RefreshLoadReason INSTANCE = new RefreshLoadReason();

    public RefreshLoadReason() {
        super("refresh");
    }
}
