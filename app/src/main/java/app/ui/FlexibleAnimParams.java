/*
 * Mutable holder for the numbers a flexible sheet animation reads: page and bar heights, a handle
 * height and two fraction thresholds, with value equality over all six fields. AnimParamsUpdater
 * fills it from a sheet, and SheetFragmentUtils.getSheetOffset reads it to compute an offset.
 */
package app.ui;

public final class FlexibleAnimParams {
    public int statusBarHeight;
    public int navBarHeight;
    public float forceExpandThreshold;
    public float navBarShowThreshHold;
    public int pageHeight;
    public float sheetHandleHeight;
    /**
     * Delegates to the int constructor, so a new instance has both thresholds at 0.9 and every
     * height at zero.
     */
    public FlexibleAnimParams() {
        this(0);
    }

    // The argument is ignored; every field takes its default.
    public FlexibleAnimParams(int i) {
        // While both thresholds are equal at 0.9, the middle band of getSheetOffset can never be
        // taken, because it needs a fraction above one threshold and below the other.
        this.forceExpandThreshold = 0.9f;
        this.navBarShowThreshHold = 0.9f;
        this.pageHeight = 0;
        this.sheetHandleHeight = 0.0f;
        this.statusBarHeight = 0;
        this.navBarHeight = 0;
    }

    @Override
    public boolean equals(Object esObj) {
        if (this == esObj) {
            return true;
        }
        if (!(esObj instanceof FlexibleAnimParams)) {
            return false;
        }
        FlexibleAnimParams that = (FlexibleAnimParams) esObj;
        // Float.compare is used instead of == so that NaN equals NaN and 0.0f differs from -0.0f,
        // which keeps equals consistent with the floatToIntBits hash.
        if (Float.compare(forceExpandThreshold, that.forceExpandThreshold) != 0) {
            return false;
        }
        if (Float.compare(navBarShowThreshHold, that.navBarShowThreshHold) != 0) {
            return false;
        }
        if (pageHeight != that.pageHeight) {
            return false;
        }
        if (Float.compare(sheetHandleHeight, that.sheetHandleHeight) != 0) {
            return false;
        }
        if (statusBarHeight != that.statusBarHeight) {
            return false;
        }
        return navBarHeight == that.navBarHeight;
    }

    @Override
    public int hashCode() {
        int result = Float.floatToIntBits(forceExpandThreshold);
        result = (result * 31) + Float.floatToIntBits(navBarShowThreshHold);
        result = (result * 31) + pageHeight;
        result = (result * 31) + Float.floatToIntBits(sheetHandleHeight);
        result = (result * 31) + statusBarHeight;
        result = (result * 31) + navBarHeight;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder logBuilder = StringBuilderUtils.obtain().append("FlexibleAnimParams(").append("forceExpandThreshold=").append(forceExpandThreshold).append(", ").append("navBarShowThreshHold=").append(navBarShowThreshHold).append(", ").append("pageHeight=").append(pageHeight).append(", ").append("sheetHandleHeight=").append(sheetHandleHeight).append(", ").append("statusBarHeight=").append(statusBarHeight).append(", ").append("navBarHeight=").append(navBarHeight).append(')');
        return StringBuilderUtils.toStringAndRecycle(logBuilder);
    }
}
