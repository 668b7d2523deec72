package app.ui;

public final class ImChatNoticeAccessor extends PropertyRefBase {
    public static final ImChatNoticeAccessor INSTANCE;

    static {
        INSTANCE = new ImChatNoticeAccessor();
    }

    public ImChatNoticeAccessor() {
        super(CommonChatNoticeVmState.class, "imChatNotice", "getImChatNotice()Lcom/ss/android/ugc/aweme/im/common/model/ImChatNoticeModel;", 0);
    }

    @Override
    public Object get(Object obj) {
        // An argument of another type fails with ClassCastException.
        return ((CommonChatNoticeVmState) obj).imChatNotice;
    }
}
