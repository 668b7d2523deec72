/*
 * No-member NoticeState2 subtype used as a marker through its INSTANCE field.
 */
package app.ui;

public final class ErrorNoticeState extends NoticeState2 {
    public static final ErrorNoticeState INSTANCE = new ErrorNoticeState();
}
