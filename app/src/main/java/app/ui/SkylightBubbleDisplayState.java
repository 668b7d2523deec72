/*
 * Immutable pair of flags, one for showing and one for animating, with value equality: equals
 * compares both fields and hashCode mixes them, so equal states hash alike.
 */
package app.ui;

public final class SkylightBubbleDisplayState {
    public final boolean isShow;
    public final boolean needAnim;

    /**
     * The int argument is ignored; every instance built here has isShow false and needAnim true.
     */
    public SkylightBubbleDisplayState(int i) {
        this(false, true);
    }

    public final int hashCode() {
        // Uses the usual 31-multiplier combination of the two flag hashes, which keeps it
        // consistent with equals below.
        return ViewUtils5.hashBoolean(this.isShow) * 31 + ViewUtils5.hashBoolean(this.needAnim);
    }

    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("SkylightBubbleDisplayState(isShow=");
        newBuilder.append(this.isShow);
        newBuilder.append(", needAnim=");
        newBuilder.append(this.needAnim);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SkylightBubbleDisplayState)) {
            return false;
        }
        SkylightBubbleDisplayState other = (SkylightBubbleDisplayState) obj;
        if (this.isShow != other.isShow) {
            return false;
        }
        return this.needAnim == other.needAnim;
    }

    public SkylightBubbleDisplayState(boolean isShow, boolean needAnim) {
        this.isShow = isShow;
        this.needAnim = needAnim;
    }

    public SkylightBubbleDisplayState() {
        // Delegates through the int constructor, so a default state is hidden but set to animate.
        this(0);
    }
}
