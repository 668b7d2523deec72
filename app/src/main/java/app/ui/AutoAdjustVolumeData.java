/*
 * Immutable record of one volume auto-adjust result: whether an adjustment happened, the level
 * before and after it, and whether a headset or Bluetooth output was in use. Equality, hashing and
 * text output all use these four fields, so two records built from the same arguments compare
 * equal and hash alike.
 */
package app.ui;

public final class AutoAdjustVolumeData {
    public final boolean isAdjusted;
    public final float beforeVolumeLevel;
    public final float afterVolumeLevel;
    public final boolean isHeadsetOrBluetooth;

    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AutoAdjustVolumeData)) return false;
        AutoAdjustVolumeData other = (AutoAdjustVolumeData) o;
        if (this.isAdjusted != other.isAdjusted) return false;
        // Float.compare makes NaN equal to NaN and treats 0.0f and -0.0f as different, which
        // matches the floatToIntBits values that hashCode uses.
        if (Float.compare(this.beforeVolumeLevel, other.beforeVolumeLevel) != 0) return false;
        if (Float.compare(this.afterVolumeLevel, other.afterVolumeLevel) != 0) return false;
        return this.isHeadsetOrBluetooth == other.isHeadsetOrBluetooth;
    }

    public final int hashCode() {
        int h = ViewUtils5.hashBoolean(this.isAdjusted);
        // Each step multiplies by 31 and adds the next field; int overflow wraps silently, which
        // does no harm to a hash.
        h = h * 31 + Float.floatToIntBits(this.beforeVolumeLevel);
        h = h * 31 + Float.floatToIntBits(this.afterVolumeLevel);
        return h * 31 + ViewUtils5.hashBoolean(this.isHeadsetOrBluetooth);
    }

    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("AutoAdjustVolumeData(isAdjusted=");
        sb.append(this.isAdjusted);
        sb.append(", ");
        sb.append("beforeVolumeLevel=");
        sb.append(this.beforeVolumeLevel);
        sb.append(", ");
        sb.append("afterVolumeLevel=");
        sb.append(this.afterVolumeLevel);
        sb.append(", ");
        sb.append("isHeadsetOrBluetooth=");
        sb.append(this.isHeadsetOrBluetooth);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }

    /**
     * The argument order differs from the field order, with the two floats first and isAdjusted
     * third, so swapping the booleans at a call site still compiles but stores the wrong flags.
     */
    public AutoAdjustVolumeData(float beforeVolumeLevel, float afterVolumeLevel, boolean isAdjusted, boolean isHeadsetOrBluetooth) {
        this.isAdjusted = isAdjusted;
        this.beforeVolumeLevel = beforeVolumeLevel;
        this.afterVolumeLevel = afterVolumeLevel;
        this.isHeadsetOrBluetooth = isHeadsetOrBluetooth;
    }
}
