/*
 * Read-only reflective reference to FeedInfoAreaState.animateDuration; get on the shared INSTANCE
 * casts its target and returns that long field boxed.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class AnimateDurationProperty extends PropertyReference1Impl {
    public static final AnimateDurationProperty INSTANCE = new AnimateDurationProperty();

    @Override
    public final Object get(Object target) {
        return ((FeedInfoAreaState) target).animateDuration;
    }

    public AnimateDurationProperty() {
        super(FeedInfoAreaState.class, "animateDuration", "getAnimateDuration()J", 0);
    }
}
