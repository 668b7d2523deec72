package app.ui;

public final class CameraViewVisibilityState {
    public final boolean overall;
    public final boolean top;
    public final boolean center;
    public final boolean bottom;

    /**
     * Mask bits 1 and 2 force overall and top to true, otherwise overall and top are used. Bits 4
     * and 8 alone set center and bottom, so mask 0 gives (overall, top, false, false).
     */
    public CameraViewVisibilityState(boolean overall, boolean top, int mask) {
        this((mask & 1) != 0 ? true : overall, (mask & 2) != 0 ? true : top, (mask & 4) != 0, (mask & 8) != 0);
    }

    public CameraViewVisibilityState() {
        this(false, false, 15);
    }

    public CameraViewVisibilityState(boolean overall, boolean top, boolean center, boolean bottom) {
        this.overall = overall;
        this.top = top;
        this.center = center;
        this.bottom = bottom;
    }

    /**
     * A set bit keeps that field from state, a clear bit takes the argument. Example: mask=14 keeps
     * top, center and bottom and replaces only overall with z.
     */
    public static CameraViewVisibilityState copy(CameraViewVisibilityState state, boolean z, boolean z2, boolean z3, boolean z4, int mask) {
        boolean z5 = (mask & 1) != 0 ? state.overall : z;
        boolean z6 = (mask & 2) != 0 ? state.top : z2;
        boolean z7 = (mask & 4) != 0 ? state.center : z3;
        boolean z8 = (mask & 8) != 0 ? state.bottom : z4;
        state.getClass();
        return new CameraViewVisibilityState(z5, z6, z7, z8);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraViewVisibilityState)) {
            return false;
        }
        CameraViewVisibilityState cameraViewVisibilityState = (CameraViewVisibilityState) obj;
        if (this.overall != cameraViewVisibilityState.overall) {
            return false;
        }
        if (this.top != cameraViewVisibilityState.top) {
            return false;
        }
        if (this.center != cameraViewVisibilityState.center) {
            return false;
        }
        return this.bottom == cameraViewVisibilityState.bottom;
    }

    @Override
    public final int hashCode() {
        // Combines the four flags in field order with multiplier 31, so equal states hash equally.
        return ((HashUtils.hashBoolean(this.overall) * 31 + HashUtils.hashBoolean(this.top)) * 31 + HashUtils.hashBoolean(this.center)) * 31 + HashUtils.hashBoolean(this.bottom);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("CameraViewVisibilityState(overall=").append(this.overall).append(", top=").append(this.top).append(", center=").append(this.center).append(", bottom=").append(this.bottom).append(')'));
    }
}
