/*
 * Builds the shared pagination config once, when the class is initialized. The first argument is
 * always 100; a local count of 20 gives (100, 20), and 0 or below gives (100, 100).
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.setting.IMConversationPaginationConfig;

public final class ConversationPaginationHolder {
    public static final IMConversationPaginationConfig PAGINATION_CONFIG;

    static {
        Object current = ConversationPaginationHolder.PAGINATION_CONFIG;
        // Local test page size overrides the default of 100 when set
        PAGINATION_CONFIG = new IMConversationPaginationConfig(100,
                LocalPaginationConfig.getLocalTestPaginationCount() > 0
                        ? LocalPaginationConfig.getLocalTestPaginationCount() : 100);
    }
}
