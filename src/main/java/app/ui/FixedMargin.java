/*
 * Value object for a toast margin of fixed height, compared, hashed and printed by that height
 * alone.
 */
package app.ui;

public final class FixedMargin implements ToastMargin {
    public final int height;

    public FixedMargin(int i) {
        this.height = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FixedMargin)) {
            return false;
        }
        return this.height == ((FixedMargin) obj).height;
    }

    @Override
    public final int hashCode() {
        // Returning the height keeps equal margins with equal hashes; for example, two
        // FixedMargin(48) both hash to 48.
        return this.height;
    }

    @Override
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("FixedMargin(height=");
        newBuilder.append(this.height);
        newBuilder.append(')');
        return StringBuilderUtils.release(newBuilder);
    }
}
