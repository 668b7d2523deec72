/*
 * Scored state for the main thread, keyed MAIN_THREAD_STATE, with the reverse of the
 * FastScrollState pattern. When not blocked it scores 100 and counts as critical; when blocked it
 * scores 25 and is not critical.
 */
package app.ui;

public final class MainThreadState extends ScoredState {
    public final boolean blocked;
    public final StateKey stateKey;

    @Override
    public final int getScore() {
        return blocked ? 25 : 100;
    }

    @Override
    public final StateKey getKey() {
        return stateKey;
    }

    @Override
    public final boolean isCritical() {
        return !blocked;
    }

    public MainThreadState(boolean blocked) {
        this.blocked = blocked;
        stateKey = StateKey.MAIN_THREAD_STATE;
    }
}
