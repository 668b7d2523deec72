/*
 * Member-less NoticeState2 subtype whose shared INSTANCE serves as a marker value.
 */
package app.ui;

public final class IdleNoticeState extends NoticeState2 {
    public static final IdleNoticeState INSTANCE = new IdleNoticeState();
}
