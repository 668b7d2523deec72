/*
 * An immutable view state for a feed's right-bottom entrance. It holds an overall visible flag,
 * the container's visibility and alpha, and two bottom margins. New states come from the
 * constructor or from copy, where a bit mask chooses which fields keep the old instance's values.
 * equals and hashCode compare all five fields, so states with equal content are interchangeable as
 * values, for example when checking whether a state has changed.
 */
package app.ui;

public final class FeedRightBottomEntranceState implements ViewState {
    public final boolean visible;
    public final boolean containerVisible;
    public final float containerAlpha;
    public final int slotViewMarginBottom;
    public final int remoteViewMarginBottom;

    /**
     * The argument order differs from the field order: alpha, then the slot margin, then the
     * remote margin, then the two booleans. Swapping the two int margins compiles silently.
     */
    public FeedRightBottomEntranceState(
            float containerAlpha,
            int slotViewMarginBottom,
            int remoteViewMarginBottom,
            boolean visible,
            boolean containerVisible
    ) {
        this.visible = visible;
        this.containerVisible = containerVisible;
        this.containerAlpha = containerAlpha;
        this.slotViewMarginBottom = slotViewMarginBottom;
        this.remoteViewMarginBottom = remoteViewMarginBottom;
    }

    /**
     * Each set bit in mask keeps the instance's value, and each clear bit takes the matching
     * argument. The bits are 1 visible, 2 containerVisible, 4 containerAlpha, 8
     * slotViewMarginBottom and 16 remoteViewMarginBottom. For example, mask 30 (2+4+8+16) keeps
     * every field except visible, so copy(s, true, false, 0f, 0, 0, 30) is s with visible set to
     * true.
     */
    public static FeedRightBottomEntranceState copy(
            FeedRightBottomEntranceState instance,
            boolean visible,
            boolean containerVisible,
            float containerAlpha,
            int slotViewMarginBottom,
            int remoteViewMarginBottom,
            int mask
    ) {
        // Bits above 16 have no effect, and mask 0 takes every field from the arguments.
        int i = mask;
        return new FeedRightBottomEntranceState(
                ((i & 4) != 0) ? instance.containerAlpha : containerAlpha,
                ((i & 8) != 0) ? instance.slotViewMarginBottom : slotViewMarginBottom,
                ((i & 16) != 0) ? instance.remoteViewMarginBottom : remoteViewMarginBottom,
                ((i & 1) != 0) ? instance.visible : visible,
                ((i & 2) != 0) ? instance.containerVisible : containerVisible
        );
    }

    @Override
    public final int hashCode() {
        // Combines the fields in declaration order with the multiplier 31. Booleans go through
        // HashUtils.hashBoolean.
        int result = HashUtils.hashBoolean(visible);
        result = result * 31 + HashUtils.hashBoolean(containerVisible);
        // Hashing the raw float bits matches the Float.compare test in equals, so equal states
        // always hash alike, including NaN alphas.
        result = result * 31 + Float.floatToIntBits(containerAlpha);
        result = result * 31 + slotViewMarginBottom;
        return result * 31 + remoteViewMarginBottom;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FeedRightBottomEntranceState)) return false;
        FeedRightBottomEntranceState other = (FeedRightBottomEntranceState) o;
        if (visible != other.visible) return false;
        if (containerVisible != other.containerVisible) return false;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        // This keeps equals consistent with the bit-based hash.
        if (Float.compare(containerAlpha, other.containerAlpha) != 0) return false;
        if (slotViewMarginBottom != other.slotViewMarginBottom) return false;
        return remoteViewMarginBottom == other.remoteViewMarginBottom;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderPool.newBuilder();
        // The printed label is TakoFeedRightBottomEntranceState, not this class's simple name.
        // Fields follow in declaration order, for example
        // TakoFeedRightBottomEntranceState(visible=true, containerVisible=false,
        // containerAlpha=1.0, ...).
        sb.append("TakoFeedRightBottomEntranceState(");
        sb.append("visible=").append(visible).append(", ");
        sb.append("containerVisible=").append(containerVisible).append(", ");
        sb.append("containerAlpha=").append(containerAlpha).append(", ");
        sb.append("slotViewMarginBottom=").append(slotViewMarginBottom).append(", ");
        sb.append("remoteViewMarginBottom=").append(remoteViewMarginBottom).append(')');
        return StringBuilderPool.build(sb);
    }
}
