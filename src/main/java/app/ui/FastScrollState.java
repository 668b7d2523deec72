/*
 * Scored state for fast scrolling, always keyed FAST_SCROLL_STATE. When fast is true it scores 100
 * and counts as critical; otherwise it scores 25 and is not critical.
 */
package app.ui;

public final class FastScrollState extends ScoredState {
    public final boolean fast;
    public final StateKey stateKey;

    @Override
    public final int getScore() {
        return fast ? 100 : 25;
    }

    @Override
    public final StateKey getKey() {
        return stateKey;
    }

    @Override
    public final boolean isCritical() {
        return fast;
    }

    public FastScrollState(boolean fast) {
        this.fast = fast;
        stateKey = StateKey.FAST_SCROLL_STATE;
    }
}
