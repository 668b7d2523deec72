/*
 * Immutable view state that records whether location services are granted; equality, hash and text
 * all depend on that one flag.
 */
package app.ui;

public final class LocationServicesState implements ViewState {
    public final boolean isGranted;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Instances are equal only when both are of this type with the same flag, so two
            // separate not-granted states compare equal.
            return (obj instanceof LocationServicesState) && this.isGranted == ((LocationServicesState) obj).isGranted;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return LangUtils.hashBoolean(this.isGranted);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderPool.acquire();
        sb.append("LocationServicesState(isGranted=");
        sb.append(this.isGranted);
        sb.append(')');
        return StringBuilderPool.release(sb);
    }

    /**
     * The no-argument form starts in the not-granted state.
     */
    public LocationServicesState() {
        this(false);
    }

    public LocationServicesState(boolean z) {
        this.isGranted = z;
    }
}
