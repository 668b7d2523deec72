/*
 * Carries an immutable request to move the gift tray's bottom edge: a margin plus two switches for
 * animation and move mode. equals, hashCode and toString all cover the same three fields, so two
 * events built with equal values compare and hash alike.
 */
package app.ui;

public final class AdjustGiftTrayBottomEvent {
    public final int bottomMargin;
    public final boolean useAnimation;
    public final boolean isMoveValue;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdjustGiftTrayBottomEvent)) {
            return false;
        }
        AdjustGiftTrayBottomEvent adjustGiftTrayBottomEvent = (AdjustGiftTrayBottomEvent) obj;
        if (this.bottomMargin != adjustGiftTrayBottomEvent.bottomMargin || this.useAnimation != adjustGiftTrayBottomEvent.useAnimation || this.isMoveValue != adjustGiftTrayBottomEvent.isMoveValue) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the three fields with the usual multiply-by-31 chain, in the same order equals
        // compares them.
        return (((this.bottomMargin * 31) + ViewUtils.hashBoolean(this.useAnimation)) * 31) + ViewUtils.hashBoolean(this.isMoveValue);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("AdjustGiftTrayBottomEvent(bottomMargin=").append(this.bottomMargin).append(", useAnimation=").append(this.useAnimation).append(", isMoveValue=").append(this.isMoveValue).append(')'));
    }

    public AdjustGiftTrayBottomEvent(int bottomMargin, boolean useAnimation, boolean isMoveValue) {
        this.bottomMargin = bottomMargin;
        this.useAnimation = useAnimation;
        this.isMoveValue = isMoveValue;
    }

    // Bits 2 and 4 of the flags select the defaults for useAnimation and isMoveValue.
    public AdjustGiftTrayBottomEvent(int bottomMargin, boolean useAnimation, boolean isMoveValue, int flags) {
        // Flag 2 forces useAnimation to true and flag 4 forces isMoveValue to false, each
        // overriding the passed argument; for example flags 6 with (10, false, true) yields margin
        // 10, animation on, move off.
        this(bottomMargin, (flags & 2) != 0 ? true : useAnimation, (flags & 4) != 0 ? false : isMoveValue);
    }
}
