/*
 * No-argument function that writes IMChatPerfLogger's static flags; ChatPerfBackgroundAction later
 * clears pending and sets enabled again from the background state.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.service.analytics.IMChatPerfLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 重置聊天性能标志——pending = true, enabled = false
 */
public final class ChatPerfResetAction extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        IMChatPerfLogger.pending = true;
        IMChatPerfLogger.enabled = false;
        return Unit.INSTANCE;
    }
    public ChatPerfResetAction() { super(0); }
}
