/*
 * Scored state keyed DASH_STATE whose score follows a Priority5 level. Only CRITICAL counts as
 * critical.
 */
package app.ui;

public final class PriorityState extends ScoredState {
    public final Priority5 priority;
    public final StateKey stateKey;

    @Override
    public final int getScore() {
        // Maps CRITICAL to 100, HIGH to 75, MEDIUM to 50 and LOW to 25. Any other Priority5
        // constant falls through to 0.
        switch (priority) {
            case CRITICAL: return 100;
            case HIGH:     return 75;
            case MEDIUM:   return 50;
            case LOW:      return 25;
        }
        return 0;
    }

    @Override
    public final StateKey getKey() {
        return stateKey;
    }

    @Override
    public final boolean isCritical() {
        return priority == Priority5.CRITICAL;
    }

    public PriorityState(Priority5 priority) {
        this.priority = priority;
        stateKey = StateKey.DASH_STATE;
    }
}
