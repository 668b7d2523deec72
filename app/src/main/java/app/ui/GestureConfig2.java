/*
 * Immutable value holding four gesture switches, which equals, hashCode and toString compare, mix
 * and print in the order swipe, click, long press, double tap. The no-argument constructor enables
 * every gesture, and copy derives a new instance from an existing one under a bit mask.
 */
package app.ui;

public final class GestureConfig2 {
    public final boolean canClick;
    public final boolean canDoubleTap;
    public final boolean canLongPress;
    public final boolean canSwipe;


    /**
     * Parameters start with swipe rather than following the field declaration order, so positional
     * callers must use this order.
     */
    public GestureConfig2(boolean canSwipe, boolean canClick, boolean canLongPress, boolean canDoubleTap) {
        this.canSwipe = canSwipe;
        this.canClick = canClick;
        this.canLongPress = canLongPress;
        this.canDoubleTap = canDoubleTap;
    }

    public GestureConfig2() {
        this(true, true, true, true);
    }

    // a set bit in mask takes the matching value from gestureConfig
    public static GestureConfig2 copy(GestureConfig2 gestureConfig, boolean canLongPress, boolean canDoubleTap, int mask) {
        // Bits 1 and 2 fall back to false, while bits 4 and 8 fall back to the passed arguments;
        // mask 5, for example, copies swipe and long press, sets click to false and keeps
        // canDoubleTap as given.
        boolean swipe = (mask & 1) != 0 ? gestureConfig.canSwipe : false;
        boolean click = (mask & 2) != 0 ? gestureConfig.canClick : false;
        if ((mask & 4) != 0) {
            canLongPress = gestureConfig.canLongPress;
        }
        boolean longPress = canLongPress;
        if ((mask & 8) != 0) {
            canDoubleTap = gestureConfig.canDoubleTap;
        }
        // Throws NullPointerException for a null source even when mask is 0 and no field was read.
        gestureConfig.getClass();
        return new GestureConfig2(swipe, click, longPress, canDoubleTap);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GestureConfig2)) {
            return false;
        }
        GestureConfig2 gestureConfig = (GestureConfig2) other;
        return this.canSwipe == gestureConfig.canSwipe && this.canClick == gestureConfig.canClick && this.canLongPress == gestureConfig.canLongPress && this.canDoubleTap == gestureConfig.canDoubleTap;
    }

    @Override
    public final int hashCode() {
        return (((((HashUtils.hashBoolean(this.canSwipe) * 31) + HashUtils.hashBoolean(this.canClick)) * 31) + HashUtils.hashBoolean(this.canLongPress)) * 31) + HashUtils.hashBoolean(this.canDoubleTap);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newStringBuilder().append("GestureConfig(canSwipe=").append(this.canSwipe).append(", canClick=").append(this.canClick).append(", canLongPress=").append(this.canLongPress).append(", canDoubleTap=");
        sb.append(this.canDoubleTap);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
