/*
 * Singleton property reference exposing the noticeMessage string of a TextValue.
 */
package app.ui;

public final class NoticeMessageAccessor extends PropertyReference {
    public static final NoticeMessageAccessor INSTANCE = new NoticeMessageAccessor();
    
    public NoticeMessageAccessor() {
        super(TextValue.class, "noticeMessage", "getNoticeMessage()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Direct field read; a receiver that is not a TextValue fails the cast.
        return ((TextValue) obj).noticeMessage;
    }
}
