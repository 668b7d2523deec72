/*
 * Immutable countdown state that holds the seconds left, with value equality, so two instances
 * with the same count compare equal and print as "Counting(remainingSeconds=N)".
 */
package app.ui;

public final class Counting extends CountdownState4 {
    public final int remainingSeconds;

    public Counting(int i) {
        this.remainingSeconds = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Counting)) {
            return false;
        }
        return this.remainingSeconds == ((Counting) obj).remainingSeconds;
    }

    @Override
    public final int hashCode() {
        // The int itself is the hash, which matches equals comparing only this field.
        return this.remainingSeconds;
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("Counting(remainingSeconds=");
        builder.append(this.remainingSeconds);
        builder.append(')');
        return StringBuilderUtils.build(builder);
    }
}
