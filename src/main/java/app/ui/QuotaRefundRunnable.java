/*
 * Shared runnable run for the refund step; like the deduct runnable, it only calls quotaRefresh.
 */
package app.ui;

public final class QuotaRefundRunnable implements Runnable {

    public static final QuotaRefundRunnable INSTANCE;

    static {
        QuotaRefundRunnable quotaRefundQuotaRunnable = new QuotaRefundRunnable();
        INSTANCE = quotaRefundQuotaRunnable;
    }

    @Override
    public final void run() {
        TraceLogger.begin("AiChatRoomLogicComponent@1dfd.handleQuota$1$1$1");
        // Ignorable throwables are swallowed so the trace still ends; others propagate and leave
        // the trace open.
        try {
            AiChatQuotaManager quota = AiChatQuotaManager.INSTANCE;
            quota.getClass();
            AiChatQuotaManager.quotaRefresh();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("AiChatRoomLogicComponent@1dfd.handleQuota$1$1$1");
    }
}
