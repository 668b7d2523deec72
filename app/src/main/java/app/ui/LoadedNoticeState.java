/*
 * NoticeState2 marker subtype with no members; NoticeRefreshLoader posts its INSTANCE before
 * refreshing.
 */
package app.ui;

public final class LoadedNoticeState extends NoticeState2 {
    public static final LoadedNoticeState INSTANCE = new LoadedNoticeState();
}
