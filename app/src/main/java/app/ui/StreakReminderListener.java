/*
 * Callbacks for a per-conversation countdown's ticks and hiding, plus an order-index permission
 * check.
 */
package app.ui;

public interface StreakReminderListener {
    void onCountdown(long remainingSeconds, long totalSeconds, String conversationId);
    void onReminderHidden(String conversationId);
    boolean isAllowed(long orderIndex, String conversationId);
}
