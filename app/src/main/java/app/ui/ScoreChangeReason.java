/*
 * An immutable value that pairs a drop type with a bomb source; equality, hashing and text are all
 * built from both fields.
 */
package app.ui;

public final class ScoreChangeReason {
    
    public final int dropType;
    
    public final int bombSource;
    
    public ScoreChangeReason(int dropType, int bombSource) {
        this.dropType = dropType;
        this.bombSource = bombSource;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScoreChangeReason)) {
            return false;
        }
        ScoreChangeReason reason = (ScoreChangeReason) obj;
        return this.dropType == reason.dropType && this.bombSource == reason.bombSource;
    }

    public final int hashCode() {
        // Combines both fields as dropType*31+bombSource. For example, (2, 5) gives 67, and equal
        // pairs always give equal hashes, which keeps hashing consistent with equals.
        return (this.dropType * 31) + this.bombSource;
    }

    public final String toString() {
        // Produces text such as "ScoreChangeReason(dropType=2, bombSource=5)" through the shared
        // builder helpers.
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("ScoreChangeReason(dropType=");
        builder.append(dropType);
        builder.append(", bombSource=");
        builder.append(bombSource);
        builder.append(')');
        return StringBuilderUtils.build(builder);
    }
}
