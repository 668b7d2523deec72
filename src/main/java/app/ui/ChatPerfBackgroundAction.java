/*
 * One-argument function that takes a Boolean background flag and updates IMChatPerfLogger's static
 * enabled, startTime and pending fields. ChatPerfResetAction writes the same flags.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.service.analytics.IIMChatFunnelAnalytics;
import com.ss.android.ugc.aweme.im.service.analytics.IMChatPerfLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 上报 end_move_to_background 事件并更新性能日志标志
 */
public final class ChatPerfBackgroundAction extends LambdaBase implements Function1 {
    public ChatPerfBackgroundAction() {
        super(1);
    }
    @Override
    public final Object invoke(Object o) {
        // A null argument throws NullPointerException when it is unboxed.
        boolean isBackground = (Boolean) o;
        if (IMChatPerfLogger.enabled && isBackground) {
            // Example: with enabled true, background true and startTime 500, the event is tracked
            // and startTime then becomes 0; with startTime already 0, nothing is tracked.
            if (IMChatPerfLogger.startTime > 0L) {
                IIMChatFunnelAnalytics analytics = ChatFunnelAnalyticsHolder.analyticsLazy.getValue();
                if (analytics != null) analytics.trackEvent("end_move_to_background", ServiceLocator.instance.getEventParams());
            }
            IMChatPerfLogger.startTime = 0L;
        }
        // Runs for every input: background disables logging, foreground enables it, and pending is
        // cleared either way.
        IMChatPerfLogger.enabled = !isBackground;
        IMChatPerfLogger.pending = false;
        return Unit.INSTANCE;
    }
}
