/*
 * Immutable pair of float bounds, min and max, with value equality, matching hash and a map form.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class DirectionalListFrameInfoModel {
    public final float max;
    public final float min;

    public DirectionalListFrameInfoModel(float min, float max) {
        this.min = min;
        this.max = max;
    }

    /**
     * Returns a two-entry map keyed "min" and "max", each float boxed as a Float.
     */
    public final Map<String, Object> toMap() {
        return MapUtilsKt.mapOfPairs(new Pair("min", Float.valueOf(this.min)), new Pair("max", Float.valueOf(this.max)));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DirectionalListFrameInfoModel)) {
            return false;
        }
        DirectionalListFrameInfoModel directionalListFrameInfoModel = (DirectionalListFrameInfoModel) obj;
        // Float.compare rather than == makes NaN equal NaN and 0.0f differ from -0.0f, which
        // agrees with the bit-based hash below.
        return Float.compare(this.min, directionalListFrameInfoModel.min) == 0 && Float.compare(this.max, directionalListFrameInfoModel.max) == 0;
    }

    @Override
    public int hashCode() {
        // Mixes raw float bits: min=1.0f has bits 1065353216, multiplied by 31 with int overflow
        // wrapping, then max's bits are added.
        return (Float.floatToIntBits(this.min) * 31) + Float.floatToIntBits(this.max);
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderUtils.newStringBuilder();
        sb.append("DirectionalListFrameInfoModel(min=");
        sb.append(this.min);
        sb.append(", max=");
        sb.append(this.max);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
