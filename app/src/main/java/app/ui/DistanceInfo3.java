/*
 * Immutable value pairing a bottom flag with an integer distance. Equality and hashing compare
 * both fields, and toString renders them as DistanceDTO(isBottom=..., distance=...).
 */
package app.ui;

/**
 * DistanceDTO
 */
public final class DistanceInfo3 {
    public final boolean isBottom;
    public final int distance;

    public DistanceInfo3(boolean isBottom, int distance) {
        this.isBottom = isBottom;
        this.distance = distance;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DistanceInfo3)) return false;
        DistanceInfo3 o = (DistanceInfo3) other;
        if (this.isBottom != o.isBottom) return false;
        if (this.distance != o.distance) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Multiplies the boolean's hash by 31 and adds the distance, so instances that are equal
        // under equals always produce the same hash.
        return ViewUtils5.hashBoolean(isBottom) * 31 + distance;
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("DistanceDTO(isBottom=");
        sb.append(isBottom);
        sb.append(", distance=");
        sb.append(distance);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
