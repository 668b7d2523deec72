/*
 * Value type that compares every instance as equal, returns a constant hash and prints fixed zero
 * or false values for count, pullType, filterWarn and isAudioMode.
 */
package app.ui;

public final class PopularFeedApiParams {

    public PopularFeedApiParams() {
        throw null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PopularFeedApiParams)) {
            return false;
        }

        // No fields are compared, so any two instances of this class are equal.
        return true;
    }

    @Override
    public int hashCode() {
        // Constant hash, which is consistent with equals treating all instances as equal.
        return 0 + ViewUtils5.hashBoolean(false);
    }

    @Override
    public String toString() {
        // Always prints PopularFeedApiParam(count=0, pullType=0, filterWarn=0, isAudioMode=false).
        StringBuilder stringBuilder = StringBuilderUtils.newBuilder();
        stringBuilder.append("PopularFeedApiParam(");
        stringBuilder.append("count=").append(0).append(", ");
        stringBuilder.append("pullType=").append(0);
        stringBuilder.append(", filterWarn=").append(0);
        stringBuilder.append(", isAudioMode=").append(false);
        stringBuilder.append(')');
        return StringBuilderUtils.build(stringBuilder);
    }
}
