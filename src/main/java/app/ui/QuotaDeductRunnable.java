/*
 * Shared runnable that refreshes the chat quota, used for the deduct step of quota handling.
 */
package app.ui;

public final class QuotaDeductRunnable implements Runnable {

    public static final QuotaDeductRunnable INSTANCE;

    static {
        QuotaDeductRunnable quotaDeductQuotaRunnable = new QuotaDeductRunnable();
        INSTANCE = quotaDeductQuotaRunnable;
    }

    @Override
    public final void run() {
        TraceLogger.begin("AiChatRoomLogicComponent@1dfd.handleQuota$1$2");
        // Throwables that ExceptionFilter marks as ignorable are swallowed; any other is rethrown,
        // which also skips the trace end call.
        try {
            AiChatQuotaManager quota = AiChatQuotaManager.INSTANCE;
            quota.getClass();
            AiChatQuotaManager.quotaRefresh();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("AiChatRoomLogicComponent@1dfd.handleQuota$1$2");
    }
}
