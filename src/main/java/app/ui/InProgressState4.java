/*
 * UI state holding two flags, isStatic and animated. Two instances are equal only when both flags
 * match. hashCode combines them as hash(isStatic) * 31 + hash(animated), and toString prints, for
 * example, InProgress(static=true, animated=false).
 */
package app.ui;

public final class InProgressState4 extends UiState3 {
    public final boolean isStatic;
    public final boolean animated;

    public InProgressState4(boolean isStatic, boolean animated) {
        this.isStatic = isStatic;
        this.animated = animated;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InProgressState4)) return false;
        InProgressState4 other = (InProgressState4) o;
        if (this.isStatic != other.isStatic) return false;
        return this.animated == other.animated;
    }

    @Override
    public final int hashCode() {
        return ViewUtils5.hashBoolean(this.isStatic) * 31 + ViewUtils5.hashBoolean(this.animated);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("InProgress(static=").append(this.isStatic)
                .append(", animated=").append(this.animated).append(')'));
    }
}
