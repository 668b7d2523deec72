package app.ui;

/**
 * Holds one immutable long timestamp and compares, hashes and prints by it alone, so two models
 * with the same timestamp are equal.
 */
public final class StreakPetHatchingInlineDataModel {

    public final long timestamp;

    public StreakPetHatchingInlineDataModel(long j) {
        // The parameter j is stored as the timestamp unchanged.
        this.timestamp = j;
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        } 
        if(o instanceof StreakPetHatchingInlineDataModel) {
            StreakPetHatchingInlineDataModel cn = (StreakPetHatchingInlineDataModel)o;
            return this.timestamp == cn.timestamp;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ViewUtils5.hashLong(this.timestamp);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("StreakPetHatchingInlineDataModel(timestamp=").append(this.timestamp).append(')'));
    }

}
