/*
 * Marker NoticeState2 subtype with no members, reached through its shared INSTANCE.
 */
package app.ui;

public final class EmptyNoticeState extends NoticeState2 {
    public static final EmptyNoticeState INSTANCE = new EmptyNoticeState();
}
