/*
 * Immutable value for an image number indicator: whether it is visible, the current number and the
 * total count. Instances compare equal when all three fields match, hash consistently with that,
 * and print their fields for debugging. copy builds a new instance from an existing one, with a
 * bit mask choosing which fields come from the old state.
 */
package app.ui;

public final class IndicatorState {
    public final int currentNumber;
    public final int totalNumber;
    public final boolean visible;

    public IndicatorState(boolean visible, int currentNumber, int totalNumber) {
        this.visible = visible;
        this.currentNumber = currentNumber;
        this.totalNumber = totalNumber;
    }
    
    /**
     * Each set bit in flags keeps a field from state instead of the argument: bit 1 visible, bit 2
     * currentNumber, bit 4 totalNumber. For example flags 6 keeps currentNumber and totalNumber
     * and takes only visible from the argument, while flags 7 reproduces state exactly.
     */
    public static IndicatorState copy(
            IndicatorState state,
            boolean visible,
            int currentNumber,
            int flags) {
        if ((flags & 1) != 0) visible = state.visible;
        if ((flags & 2) != 0) currentNumber = state.currentNumber;
        int totalNumber = (flags & 4) != 0 ? state.totalNumber : 0;
        return new IndicatorState(visible, currentNumber, totalNumber);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IndicatorState)) return false;
        IndicatorState state = (IndicatorState) other;
        if (visible != state.visible) return false;
        if (currentNumber != state.currentNumber) return false;
        return totalNumber == state.totalNumber;
    }

    @Override
    public final int hashCode() {
        // Combines visible, currentNumber and totalNumber with the multiplier 31, so states that
        // are equal under equals always hash alike.
        return (ViewUtils.hashBoolean(visible) * 31 + currentNumber) * 31 + totalNumber;
    }

    @Override
    public final String toString() {
        // The builder comes from a shared pool; release hands it back and returns the built
        // string.
        StringBuilder builder = StringBuilderUtils.obtain();
        builder.append("FullPagePreviewImageNumberIndicatorState(");
        builder.append("visible=").append(visible).append(", ");
        builder.append("currentNumber=").append(currentNumber).append(", ");
        builder.append("totalNumber=").append(totalNumber);
        builder.append(')');
        return StringBuilderUtils.release(builder);
    }
}
