/*
 * Immutable value holder for a critical-strike display: combo count, show time, multiplier and
 * multiplier type. The mask constructor and copy pick each field either from a source or from a
 * default, keyed by bit 1, 2, 4 or 8 of the mask. equals, hashCode and toString each cover all
 * four fields.
 */
package app.ui;

public final class CriticalStrikeInfo {
    public final int criticalStrikeFromCombo;
    public final long criticalStrikeMultiplier;
    public final int criticalStrikeMultiplierType;
    public final long criticalStrikeShowTime;

    public CriticalStrikeInfo() {
        // Mask 15 sets bits 4 and 8, so both passed values are discarded and the no-argument
        // instance has all four fields at 0.
        this(0L, 0, 15);
    }

    public CriticalStrikeInfo(int criticalStrikeFromCombo, long criticalStrikeShowTime, long criticalStrikeMultiplier, int criticalStrikeMultiplierType) {
        this.criticalStrikeFromCombo = criticalStrikeFromCombo;
        this.criticalStrikeShowTime = criticalStrikeShowTime;
        this.criticalStrikeMultiplier = criticalStrikeMultiplier;
        this.criticalStrikeMultiplierType = criticalStrikeMultiplierType;
    }

    // Default-argument form: bits 4 and 8 of the mask reset the multiplier and its type to 0.
    public CriticalStrikeInfo(long criticalStrikeMultiplier, int criticalStrikeMultiplierType, int mask) {
        // Combo count and show time are always 0 on this path. For example, multiplier 500, type 2
        // and mask 4 yield multiplier 0 and type 2, while mask 0 keeps both.
        this(0, 0L, (mask & 4) != 0 ? 0L : criticalStrikeMultiplier, (mask & 8) != 0 ? 0 : criticalStrikeMultiplierType);
    }

    // Bits of the mask select which values are taken over from the given info; the rest become 0.
    public static CriticalStrikeInfo copy(CriticalStrikeInfo info, int criticalStrikeFromCombo, int mask) {
        // Bit 1 differs from the other bits: when it is clear, the caller's combo value is used
        // rather than 0. For example, copy(info, 3, 6) gives combo 3, info's show time, info's
        // multiplier and type 0.
        int fromCombo = (mask & 1) != 0 ? info.criticalStrikeFromCombo : criticalStrikeFromCombo;
        long showTime = (mask & 2) != 0 ? info.criticalStrikeShowTime : 0L;
        long multiplier = (mask & 4) != 0 ? info.criticalStrikeMultiplier : 0L;
        int multiplierType = (mask & 8) != 0 ? info.criticalStrikeMultiplierType : 0;
        return new CriticalStrikeInfo(fromCombo, showTime, multiplier, multiplierType);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CriticalStrikeInfo)) {
            return false;
        }
        CriticalStrikeInfo criticalStrikeInfo = (CriticalStrikeInfo) obj;
        if (this.criticalStrikeFromCombo != criticalStrikeInfo.criticalStrikeFromCombo) {
            return false;
        }
        if (this.criticalStrikeShowTime != criticalStrikeInfo.criticalStrikeShowTime) {
            return false;
        }
        if (this.criticalStrikeMultiplier != criticalStrikeInfo.criticalStrikeMultiplier) {
            return false;
        }
        // All four fields are compared, matching the fields hashed below, so equal instances
        // produce equal hashes.
        return this.criticalStrikeMultiplierType == criticalStrikeInfo.criticalStrikeMultiplierType;
    }

    @Override
    public final int hashCode() {
        // Fields are folded with multiplier 31 in the same order equals checks them. The long
        // fields pass through ViewUtils.hashLong before mixing, and int overflow simply wraps.
        return (((((this.criticalStrikeFromCombo * 31) + ViewUtils.hashLong(this.criticalStrikeShowTime)) * 31) + ViewUtils.hashLong(this.criticalStrikeMultiplier)) * 31) + this.criticalStrikeMultiplierType;
    }

    @Override
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("CriticalStrikeInfo(criticalStrikeFromCombo=");
        newBuilder.append(this.criticalStrikeFromCombo);
        newBuilder.append(", criticalStrikeShowTime=");
        newBuilder.append(this.criticalStrikeShowTime);
        newBuilder.append(", criticalStrikeMultiplier=");
        newBuilder.append(this.criticalStrikeMultiplier);
        newBuilder.append(", criticalStrikeMultiplierType=");
        newBuilder.append(this.criticalStrikeMultiplierType);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
