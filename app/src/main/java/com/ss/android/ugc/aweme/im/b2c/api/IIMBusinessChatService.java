package com.ss.android.ugc.aweme.im.b2c.api;

import app.ui.BusinessChatServiceHolder;
import app.ui.BusinessChatServices;
import app.ui.ChatPermissionChecker;

/**
 * The business chat service of the inbox: the checks on what a business or creator account may
 * do in chat. The registry's implementation, or the app's default one where none is registered.
 */
public interface IIMBusinessChatService {
    /** The lookup that callers hand to {@code BusinessChatServices.getService}. */
    Lookup DEFAULT = new Lookup();
    Lookup Companion = DEFAULT;
    BusinessChatServiceHolder HOLDER = BusinessChatServiceHolder.INSTANCE;

    ChatPermissionChecker getPermissionChecker();

    static IIMBusinessChatService getService() {
        return BusinessChatServices.getService();
    }

    static IIMBusinessChatService get() {
        return getService();
    }

    final class Lookup {
        public IIMBusinessChatService getService() {
            return BusinessChatServices.getService();
        }
    }
}
