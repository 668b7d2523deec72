/*
 * Keeps one lazily created IIMChatPerfLogger: the first getLogger call runs the factory lookup,
 * and later calls reuse that value.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.service.analytics.IIMChatPerfLogger;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ChatPerfLoggerHolder {

    public static final ChatPerfLoggerHolder INSTANCE;
    /**
     * LazyKt.lazy without a mode is synchronized, so concurrent first calls run the factory only
     * once.
     */
    public static final Lazy<IIMChatPerfLogger> loggerLazy = LazyKt.lazy(new ChatPerfLoggerFactory());

    public static IIMChatPerfLogger getLogger() {
        return loggerLazy.getValue();
    }

    static {
        ChatPerfLoggerHolder chatPerfLoggerHolder = new ChatPerfLoggerHolder();
        INSTANCE = chatPerfLoggerHolder;
    }
}
