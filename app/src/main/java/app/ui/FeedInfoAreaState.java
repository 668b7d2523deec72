/*
 * View state for the feed info area: whether it shows, plus an animation duration. The int
 * constructor ignores its argument and, like the no-arg one, produces a visible state with
 * duration -1.
 */
package app.ui;

public final class FeedInfoAreaState implements ViewState {
    public final long animateDuration;
    public final boolean infoVisible;

    /**
     * The int argument is never read; every call yields infoVisible true and animateDuration -1.
     */
    public FeedInfoAreaState(int i) {
        this(true, -1L);
    }

    public FeedInfoAreaState(boolean infoVisible, long animateDuration) {
        this.infoVisible = infoVisible;
        this.animateDuration = animateDuration;
    }

    public FeedInfoAreaState() {
        this(0);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeedInfoAreaState)) {
            return false;
        }
        FeedInfoAreaState feedInfoAreaState = (FeedInfoAreaState) obj;
        if (!(this.infoVisible == feedInfoAreaState.infoVisible)) {
            return false;
        }
        return this.animateDuration == feedInfoAreaState.animateDuration;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The result is 31*hash(infoVisible) + hashLong(animateDuration), covering exactly the two
        // fields equals compares.
        return (ViewUtils5.hashBoolean(this.infoVisible) * 31) + ViewUtils5.hashLong(this.animateDuration);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("FeedInfoAreaState(");
        newBuilder.append("infoVisible=");
        newBuilder.append(this.infoVisible);
        newBuilder.append(", animateDuration=");
        newBuilder.append(this.animateDuration);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
