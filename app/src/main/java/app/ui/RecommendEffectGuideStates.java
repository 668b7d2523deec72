/*
 * Immutable state holder for a single show flag, which is false when the no-argument constructor
 * is used. Instances are compared and hashed by that flag alone.
 */
package app.ui;

public final class RecommendEffectGuideStates {
    public final boolean show;

    /**
     * Delegates with false, so new RecommendEffectGuideStates() equals new
     * RecommendEffectGuideStates(false).
     */
    public RecommendEffectGuideStates() {
        this(false);
    }

    public RecommendEffectGuideStates(boolean show) {
        this.show = show;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecommendEffectGuideStates)) {
            return false;
        }
        RecommendEffectGuideStates states = (RecommendEffectGuideStates) other;
        return this.show == states.show;
    }

    @Override
    public final int hashCode() {
        return HashCodes.booleanHash(this.show);
    }

    @Override
    public final String toString() {
        // For example, RecommendEffectGuideStates(show=true).
        return StringBuilderPool.release(StringBuilderPool.obtain().append("RecommendEffectGuideStates(show=").append(this.show).append(')'));
    }
}
