/*
 * Singleton reflective reference to the playHammerAnimEventForAnchorPair property of
 * MatchHammerState. get casts its argument to MatchHammerState and returns that field.
 */
package app.ui;

public final class PlayHammerAnimEventForAnchorPairProperty extends PropertyReference {
    public static final PlayHammerAnimEventForAnchorPairProperty INSTANCE;

    public PlayHammerAnimEventForAnchorPairProperty() {
        super(MatchHammerState.class, "playHammerAnimEventForAnchorPair", "getPlayHammerAnimEventForAnchorPair()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(final Object o) {
        return ((MatchHammerState) o).playHammerAnimEventForAnchorPair;
    }

    static {
        INSTANCE = new PlayHammerAnimEventForAnchorPairProperty();
    }
}
