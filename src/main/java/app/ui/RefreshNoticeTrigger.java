/*
 * RequestType2 singleton that NoticeRefreshLoader passes when posting state and loading on
 * refresh.
 */
package app.ui;

public final class RefreshNoticeTrigger extends RequestType2 {
    public static final RefreshNoticeTrigger INSTANCE = new RefreshNoticeTrigger();
}
