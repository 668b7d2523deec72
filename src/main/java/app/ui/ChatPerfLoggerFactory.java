/*
 * Zero-argument Kotlin function object; each invoke looks up an IIMChatPerfLogger through
 * pluggableSpiForReal and casts the result, so repeated calls repeat the lookup.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.service.analytics.IIMChatPerfLogger;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChatPerfLoggerFactory extends Lambda implements Function0 {
    public ChatPerfLoggerFactory()  {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
    }

    public final IIMChatPerfLogger invoke() {
        return (IIMChatPerfLogger)PluggableExtentionKt.pluggableSpiForReal(IIMChatPerfLogger.class);
    }
}
