/*
 * Feature flag "nuj_is_end" that mirrors the shared NujState.isEnd, which stays false until
 * something sets it.
 */
package app.ui;

public final class NujIsEndCondition extends FeatureFlag {
    public static final NujIsEndCondition INSTANCE = new NujIsEndCondition();

    @Override
    public final String getName() {
        return "nuj_is_end";
    }

    @Override
    public final boolean isEnabled() {
        String str = NujState.currentNode;
        return NujState.isEnd;
    }
}
