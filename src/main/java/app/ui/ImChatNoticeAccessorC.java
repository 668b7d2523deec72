package app.ui;

public final class ImChatNoticeAccessorC extends PropertyRefBase {
    public static final ImChatNoticeAccessorC INSTANCE;

    static {
        INSTANCE = new ImChatNoticeAccessorC();
    }

    public ImChatNoticeAccessorC() {
        super(CommonChatNoticeVmState.class, "imChatNotice", "getImChatNotice()Lcom/ss/android/ugc/aweme/im/common/model/ImChatNoticeModel;", 0);
    }

    @Override
    public Object get(Object obj) {
        // An argument of another type fails with ClassCastException.
        return ((CommonChatNoticeVmState) obj).imChatNotice;
    }
}
