/*
 * Stateless singleton for the sent state of the sent-invite page.
 */
package app.ui;

/**
 * 状态：已发送。
 */
public final class SentInvitePageSentState extends SentInvitePageState {
    public static final SentInvitePageSentState INSTANCE = new SentInvitePageSentState();
}
