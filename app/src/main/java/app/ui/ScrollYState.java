/*
 * MotionSpec with no fields: all ScrollYState instances are equal, hash to 0, and print fixed
 * zeros for the start and target Y.
 */
package app.ui;

public final class ScrollYState implements MotionSpec {

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ScrollYState)) return false;
        return true;
    }

    public final int hashCode() {
        return (0 * 31) + 0;
    }

    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("ScrollY(startY=");
        sb.append(0);
        sb.append(", ");
        sb.append("targetY=");
        sb.append(0);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
