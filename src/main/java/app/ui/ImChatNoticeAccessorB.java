package app.ui;

public final class ImChatNoticeAccessorB extends PropertyRefBase {
    public static final ImChatNoticeAccessorB INSTANCE;

    static {
        INSTANCE = new ImChatNoticeAccessorB();
    }

    public ImChatNoticeAccessorB() {
        super(CommonChatNoticeVmState.class, "imChatNotice", "getImChatNotice()Lcom/ss/android/ugc/aweme/im/common/model/ImChatNoticeModel;", 0);
    }

    @Override
    public Object get(Object obj) {
        // An argument of another type fails with ClassCastException.
        return ((CommonChatNoticeVmState) obj).imChatNotice;
    }
}
