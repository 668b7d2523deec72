/*
 * Resolves four box corners into eight radius numbers, laid out as horizontal then vertical radius
 * for top-left, top-right, bottom-right and bottom-left. getRadii merges the left/right corners
 * with start/end corners as the flags direct, scales the result so adjacent radii fit the box, and
 * caches the array until setSize changes the size. corners is indexed by CornerPosition ordinal
 * and may hold nulls.
 */
package app.ui;

public final class CornerRadii2 {
    public float height;
    public float width;
    /**
     * Indexed by CornerPosition ordinal, so it must be long enough for every position computeRadii
     * looks up.
     */
    public CornerValue[] corners = null;
    public int flags = 0;
    /**
     * Only setSize clears this cache; after changing corners or flags, set it to null, or getRadii
     * keeps returning the old array.
     */
    public float[] cachedRadii = null;

    /**
     * The returned array is the cache itself and is filled in place here, so callers must not
     * modify it.
     */
    public final float[] getRadii() {
        float fMin;
        float[] fArr = this.cachedRadii;
        if (fArr != null) {
            return fArr;
        }
        // Left/right corners fill gaps with 0, while start/end corners fill gaps with 1.0E21, and
        // the loops below test those slots with isUnset.
        this.cachedRadii = computeRadii(0.0f, false);
        float[] fArrComputeRadii = computeRadii(1.0E21f, true);
        // Index map that swaps start and end corners: slot 0 (top-left horizontal) reads slot 2,
        // and slot 4 (bottom-right horizontal) reads slot 6.
        int[] iArr = {2, 3, 0, 1, 6, 7, 4, 5};
        float[] fArr2 = this.cachedRadii;
        int i = this.flags;
        // bit 1 mirrors the start/end corners left to right
        boolean mirrored = (i & 1) != 0;
        // With flag value 2 the start/end layout replaces the left/right one; a start/end slot
        // left unset first takes the left/right value at the same index, before mirroring is
        // applied.
        if ((i & 2) != 0) {
            for (int iOrdinal = 0; iOrdinal < 8; iOrdinal++) {
                if (UnsetFloat.isUnset(fArrComputeRadii[iOrdinal])) {
                    fArrComputeRadii[iOrdinal] = fArr2[iOrdinal];
                }
            }
            for (int iOrdinal = 0; iOrdinal < 8; iOrdinal++) {
                fArr2[iOrdinal] = fArrComputeRadii[mirrored ? iArr[iOrdinal] : iOrdinal];
            }
        } else {
            // Otherwise only the start/end values that were actually given override the left/right
            // radii.
            for (int i2 = 0; i2 < 8; i2++) {
                float f3 = fArrComputeRadii[mirrored ? iArr[i2] : i2];
                if (!UnsetFloat.isUnset(f3)) {
                    fArr2[i2] = f3;
                }
            }
        }
        // scale all radii down so that adjacent radii never exceed the box size
        if (!FloatMath.nearlyEqual(this.width, 0.0f) && !FloatMath.nearlyEqual(this.height, 0.0f)) {
            // The smallest side-to-sum ratio becomes one factor that scales all eight radii,
            // keeping their proportions. Example: with width 100, top horizontal radii of 80 and
            // 120 sum to 200, so every radius is multiplied by 0.5.
            float f4 = 1.0f;
            if (fArr2[0] + fArr2[2] > this.width && this.width / (fArr2[0] + fArr2[2]) < 1.0f) {
                f4 = this.width / (fArr2[0] + fArr2[2]);
            }
            fMin = f4;
            if (fArr2[4] + fArr2[6] > this.width && this.width / (fArr2[4] + fArr2[6]) < fMin) {
                fMin = this.width / (fArr2[4] + fArr2[6]);
            }
            // Vertical radii pair up along the left edge (slots 1 and 7) and the right edge (slots
            // 3 and 5).
            if (fArr2[1] + fArr2[7] > this.height && this.height / (fArr2[1] + fArr2[7]) < fMin) {
                fMin = this.height / (fArr2[1] + fArr2[7]);
            }
            if (fArr2[3] + fArr2[5] > this.height && this.height / (fArr2[3] + fArr2[5]) < fMin) {
                fMin = this.height / (fArr2[3] + fArr2[5]);
            }
            if (fMin < 1.0f) {
                for (int i3 = 0; i3 < 8; i3++) {
                    fArr2[i3] = fArr2[i3] * fMin;
                }
            }
        }
        return this.cachedRadii;
    }

    /**
     * A percentage counts as positive even while the box size is zero, because only the stored
     * numbers are checked.
     */
    public final boolean hasPositiveRadius() {
        CornerValue[] cornerValueArr = this.corners;
        if (cornerValueArr == null) {
            return false;
        }
        for (CornerValue cornerValue : cornerValueArr) {
            if (cornerValue != null && ((!UnsetFloat.isUnset(cornerValue.horizontal) && cornerValue.horizontal > 0.0f) || (!UnsetFloat.isUnset(cornerValue.vertical) && cornerValue.vertical > 0.0f))) {
                return true;
            }
        }
        return false;
    }

    /**
     * f is written into every slot whose value is missing; z picks start/end positions instead of
     * left/right ones.
     */
    public final float[] computeRadii(float f, boolean z) {
        float[] fArr = new float[8];
        CornerValue[] cornerValueArr = this.corners;
        if (cornerValueArr != null) {
            CornerPosition[] cornerPositionArr = z ? new CornerPosition[]{CornerPosition.TOP_START, CornerPosition.TOP_END, CornerPosition.BOTTOM_END, CornerPosition.BOTTOM_START} : new CornerPosition[]{CornerPosition.TOP_LEFT, CornerPosition.TOP_RIGHT, CornerPosition.BOTTOM_RIGHT, CornerPosition.BOTTOM_LEFT};
            for (int i = 0; i < cornerPositionArr.length; i++) {
                CornerValue cornerValue = cornerValueArr[cornerPositionArr[i].ordinal()];
                int i2 = i * 2;
                int i3 = i2 + 1;
                if (cornerValue == null) {
                    fArr[i3] = f;
                    fArr[i2] = f;
                } else {
                    if (UnsetFloat.isUnset(cornerValue.horizontal)) {
                        fArr[i2] = f;
                    } else if (cornerValue.horizontalFormat == ValueFormat.PERCENTAGE) {
                        // Horizontal percentages use the width and vertical ones the height; 25
                        // with a width of 200 gives 50.
                        fArr[i2] = (this.width * cornerValue.horizontal) * 0.01f;
                    } else {
                        fArr[i2] = cornerValue.horizontal;
                    }
                    if (UnsetFloat.isUnset(cornerValue.vertical)) {
                        fArr[i3] = f;
                    } else if (cornerValue.verticalFormat == ValueFormat.PERCENTAGE) {
                        fArr[i3] = (this.height * cornerValue.vertical) * 0.01f;
                    } else {
                        fArr[i3] = cornerValue.vertical;
                    }
                }
            }
        } else {
            for (int i4 = 0; i4 < 8; i4++) {
                fArr[i4] = f;
            }
        }
        return fArr;
    }

    /**
     * Negative or unset sizes become 0. A change under 1e-5 on both axes keeps the cache; any
     * larger change drops it.
     */
    public final void setSize(float f, float f2) {
        if (f < 0.0f || UnsetFloat.isUnset(f)) {
            f = 0.0f;
        }
        if (f2 < 0.0f || UnsetFloat.isUnset(f2)) {
            f2 = 0.0f;
        }
        if (FloatMath.nearlyEqual(f, this.width) && FloatMath.nearlyEqual(f2, this.height)) {
            return;
        }
        this.width = f;
        this.height = f2;
        this.cachedRadii = null;
    }
}
