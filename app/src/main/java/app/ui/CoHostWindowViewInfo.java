/*
 * Immutable wrapper around one int window view hash code, compared and hashed by that int alone.
 */
package app.ui;

public final class CoHostWindowViewInfo {

    public CoHostWindowViewInfo(int windowViewHashCode) {
        this.windowViewHashCode = windowViewHashCode;
    }

    public final int windowViewHashCode;

    /**
     * Prints as CoHostWindowViewWindowInfo(windowViewHashCode=N), a label that differs from the
     * class name.
     */
    @Override
    public final String toString() {
        return StringBuilderUtils.build(
                StringBuilderUtils.obtain()
                        .append("CoHostWindowViewWindowInfo(windowViewHashCode=")
                        .append(windowViewHashCode)
                        .append(')')
        );
    }

    @Override
    public final int hashCode() {
        return windowViewHashCode;
    }

    /**
     * Two instances are equal exactly when both hold the same int.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CoHostWindowViewInfo)) return false;
        CoHostWindowViewInfo obj = (CoHostWindowViewInfo) other;
        return windowViewHashCode == obj.windowViewHashCode;
    }
}
