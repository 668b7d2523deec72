/*
 * TaskState6 subtype that carries the number of minutes left and compares by that value alone.
 */
package app.ui;

public final class LoadingState12 extends TaskState6 {
    public final int leftMinutes;

    public LoadingState12(int leftMinutes) {
        this.leftMinutes = leftMinutes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingState12)) {
            return false;
        }
        return this.leftMinutes == ((LoadingState12) obj).leftMinutes;
    }

    @Override
    public final int hashCode() {
        // Hashing by the int itself keeps hashCode consistent with equals: two LoadingState12(5)
        // values are equal and both hash to 5.
        return this.leftMinutes;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("Loading(leftMinutes=").append(leftMinutes).append(')')
        );
    }
}
