/*
 * ReactionState with a 250 ms timeout, 40 attempts and no forced refresh. Unlike
 * ChatLongPressMessage, it sets includeHidden to true.
 */
package app.ui;

public final class ReactionUpdated implements ReactionState {

    public final long timeoutMs;
    public final int maxAttempts;
    public final boolean forceRefresh;
    public final boolean includeHidden;

    public ReactionUpdated() {
        this.timeoutMs = 250L;
        this.maxAttempts = 40;
        this.forceRefresh = false;
        this.includeHidden = true;
    }
}
