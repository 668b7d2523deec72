/*
 * Stateless value class: any two instances are equal and all hash to 0. The text form reports four
 * sizes that are always 0.
 */
package app.ui;

public final class BarrageSize {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // With no fields to compare, the type check alone decides equality.
        if (!(other instanceof BarrageSize)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return StringUtils.build(StringUtils.newBuilder().append("BarrageSize(userLevelEnterRoomSize=").append(0)
                .append(", userLevelUpgradeSize=").append(0).append(", fansClubEnterRoomSize=").append(0)
                .append(", fansClubUpgradeSize=").append(0).append(')'));
    }
}
