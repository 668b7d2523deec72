/*
 * Immutable value object grouping four alpha levels, one per interaction state, with field-wise
 * equality, a 31-based hash and a readable toString.
 */
package app.ui;

public final class RippleAlpha {
    public final float draggedAlpha;
    public final float focusedAlpha;
    public final float hoveredAlpha;
    public final float pressedAlpha;

    public RippleAlpha(float draggedAlpha, float focusedAlpha, float hoveredAlpha, float pressedAlpha) {
        this.draggedAlpha = draggedAlpha;
        this.focusedAlpha = focusedAlpha;
        this.hoveredAlpha = hoveredAlpha;
        this.pressedAlpha = pressedAlpha;
    }

    public final boolean equals(Object obj) {
        // Identity check short-circuits the four field comparisons.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RippleAlpha)) {
            return false;
        }
        RippleAlpha rippleAlpha = (RippleAlpha) obj;
        // Uses == on floats, so a NaN field makes an object unequal even to a copy, while 0.0f and
        // -0.0f count as equal.
        return this.draggedAlpha == rippleAlpha.draggedAlpha && this.focusedAlpha == rippleAlpha.focusedAlpha && this.hoveredAlpha == rippleAlpha.hoveredAlpha && this.pressedAlpha == rippleAlpha.pressedAlpha;
    }

    public final int hashCode() {
        // Folds the fields in declaration order, multiplying the running value by 31 before adding
        // each next field's bits: ((d*31+f)*31+h)*31+p.
        return Float.floatToIntBits(this.pressedAlpha) + ((Float.floatToIntBits(this.hoveredAlpha) + ((Float.floatToIntBits(this.focusedAlpha) + (Float.floatToIntBits(this.draggedAlpha) * 31)) * 31)) * 31);
    }

    public final String toString() {
        // Prints, for example, RippleAlpha(draggedAlpha=0.16, focusedAlpha=0.24,
        // hoveredAlpha=0.08, pressedAlpha=0.24).
        StringBuilder sbAppend = StringBuilderUtils.newBuilder().append("RippleAlpha(draggedAlpha=");
        sbAppend.append(this.draggedAlpha);
        sbAppend.append(", focusedAlpha=");
        sbAppend.append(this.focusedAlpha);
        sbAppend.append(", hoveredAlpha=");
        sbAppend.append(this.hoveredAlpha);
        sbAppend.append(", pressedAlpha=");
        sbAppend.append(this.pressedAlpha);
        sbAppend.append(')');
        return StringBuilderUtils.build(sbAppend);
    }
}
