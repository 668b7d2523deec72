package app.ui;

import com.ss.android.ugc.aweme.im.b2c.api.IIMBusinessChatService;

/** Holds the business chat service that the registry gives, null where none is registered. */
public final class BusinessChatServiceHolder {
    public static final BusinessChatServiceHolder INSTANCE = new BusinessChatServiceHolder();
    public static final IIMBusinessChatService service = BusinessChatServices.service;
    public static final IIMBusinessChatService instance = service;

    private BusinessChatServiceHolder() {
    }

    /** Never null: the registered service, else the default one. */
    public static IIMBusinessChatService getService(IIMBusinessChatService.Lookup lookup) {
        return BusinessChatServices.getService();
    }
}
