/*
 * Stateless implementation of MarkerInterfaceB: any two instances are equal, every hash is 0, and
 * the text form always shows a resource id of 0.
 */
package app.ui;

public final class RawResource implements MarkerInterfaceB {
    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof RawResource)) {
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
        return StringUtils.build(StringUtils.newBuilder().append("RawRes(resId=").append(0).append(')'));
    }
}
