package app.ui;

/**
 * Getter reference for FeedInfoAreaState.animateDuration, a long. The J in the descriptor must
 * match.
 */
public final class AnimateDurationProperty extends PropertyGetterRef {
    public static final AnimateDurationProperty INSTANCE = new AnimateDurationProperty();

    @Override
    public final Object get(Object target) {
        return ((FeedInfoAreaState) target).animateDuration;
    }

    public AnimateDurationProperty() {
        super(FeedInfoAreaState.class, "animateDuration", "getAnimateDuration()J", 0);
    }
}
