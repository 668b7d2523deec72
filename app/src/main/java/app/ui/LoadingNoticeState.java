/*
 * Marker NoticeState2 subtype without members, exposed as the shared INSTANCE.
 */
package app.ui;

public final class LoadingNoticeState extends NoticeState2 {
    public static final LoadingNoticeState INSTANCE = new LoadingNoticeState();
}
