/*
 * Value object reporting that a video ran longer than a maximum duration; that limit is its only
 * state and drives equality, hashing and printing.
 */
package app.ui;

public final class ExceedMaxDuration implements InterceptReason3 {
    public final int maxDuration;

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ExceedMaxDuration) && this.maxDuration == ((ExceedMaxDuration) obj).maxDuration;
    }

    @Override
    public final int hashCode() {
        // The hash is the limit itself, which stays consistent with equals comparing only that
        // field.
        return this.maxDuration;
    }

    @Override
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("ExceedMaxDuration(maxDuration=");
        newBuilder.append(this.maxDuration);
        newBuilder.append(')');
        return StringBuilderUtils.toText(newBuilder);
    }

    public ExceedMaxDuration(int i) {
        this.maxDuration = i;
    }
}
