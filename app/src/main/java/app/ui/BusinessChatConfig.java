package app.ui;

import com.ss.android.ugc.aweme.im.b2c.api.IIMBusinessChatService;

public final class BusinessChatConfig {
    /**
     * Assigned in the static block, so reading it also runs the holder read.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // Reading the holder makes sure IIMBusinessChatService is initialized.
        BusinessChatServiceHolder holder = IIMBusinessChatService.HOLDER;
    }
}
