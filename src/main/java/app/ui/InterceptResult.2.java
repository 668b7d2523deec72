/*
 * Interception result carrying a start time; equality, hashing and printing all depend on that one
 * long, and it serves as its own outcome type.
 */
package app.ui;

public final class InterceptResult implements InterceptResultBase, InterceptOutcome<InterceptResult> {
    public final long startTime;

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof InterceptResult) && this.startTime == ((InterceptResult) obj).startTime;
    }

    @Override
    public final int hashCode() {
        // A helper folds the long into an int, which keeps hashCode consistent with equals.
        return ViewUtils5.hashLong(this.startTime);
    }

    @Override
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("InterceptResult(startTime=");
        newBuilder.append(this.startTime);
        newBuilder.append(')');
        return StringBuilderUtils.toText(newBuilder);
    }

    public InterceptResult(long j) {
        this.startTime = j;
    }
}
