/*
 * ReactionState with fixed settings: a 250 ms timeout, 40 attempts, no forced refresh, and hidden
 * entries excluded. It differs from ReactionUpdated only in includeHidden.
 */
package app.ui;

public final class ChatLongPressMessage implements ReactionState {

    public final long timeoutMs;
    public final int maxAttempts;
    public final boolean forceRefresh;
    public final boolean includeHidden;

    public ChatLongPressMessage() {
        this.timeoutMs = 250L;
        this.maxAttempts = 40;
        this.forceRefresh = false;
        this.includeHidden = false;
    }
}
