/*
 * Immutable event carrying whether the mask is visible. Equality compares only that flag, and the
 * hash is derived from it alone. toString formats the flag using a builder obtained from
 * StringBuilderPool and released through toStringAndRelease.
 */
package app.ui;

public final class MaskVisibilityChanged extends AbstractMarker {
    public final boolean isVisible;

    public MaskVisibilityChanged(boolean isVisible) {
        this.isVisible = isVisible;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MaskVisibilityChanged)) {
            return false;
        }
        return this.isVisible == ((MaskVisibilityChanged) obj).isVisible;
    }

    public final int hashCode() {
        return ViewUtils5.hashBoolean(this.isVisible);
    }

    public final String toString() {
        return StringBuilderPool.toStringAndRelease(StringBuilderPool.obtain().append("MaskVisibilityChanged(isVisible=").append(this.isVisible).append(')'));
    }
}
