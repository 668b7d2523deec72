/*
 * Stateless singleton for the idle send state of the sent-invite page.
 */
package app.ui;

/**
 * 状态：空闲。
 */
public final class SentInvitePageIdleState extends SentInvitePageState {
    public static final SentInvitePageIdleState INSTANCE = new SentInvitePageIdleState();
}
