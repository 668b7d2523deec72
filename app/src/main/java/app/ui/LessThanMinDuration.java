/*
 * Value object reporting that a video was shorter than a minimum duration; DurationInterceptor
 * builds it with that minimum, and its onResult divides the minimum by 1000 for the toast.
 */
package app.ui;

public final class LessThanMinDuration implements InterceptReason3 {
    public final int minDuration;

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof LessThanMinDuration) || this.minDuration != ((LessThanMinDuration) obj).minDuration) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the minimum itself, which matches equals comparing that one field.
        return this.minDuration;
    }

    @Override
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("LessThanMinDuration(minDuration=");
        newBuilder.append(this.minDuration);
        newBuilder.append(')');
        return StringBuilderUtils.toText(newBuilder);
    }

    public LessThanMinDuration(int i) {
        this.minDuration = i;
    }
}
