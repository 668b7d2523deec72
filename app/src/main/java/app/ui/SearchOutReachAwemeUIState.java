/*
 * Immutable holder of one comment count, with equality, hashing and text form based only on it.
 */
package app.ui;

public final class SearchOutReachAwemeUIState {
    public final long commentCount;
    
    public SearchOutReachAwemeUIState(long j) {
        this.commentCount = j;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchOutReachAwemeUIState)) {
            return false;
        }
        // Counts compare with ==, so any two states with the same count, negative ones included,
        // are equal.
        return this.commentCount == ((SearchOutReachAwemeUIState) obj).commentCount;
    }
    
    @Override
    public int hashCode() {
        return ViewUtils5.hashLong(this.commentCount);
    }
    
    @Override
    public String toString() {
        // Gives text such as SearchOutReachAwemeUIState(commentCount=12).
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("SearchOutReachAwemeUIState");
        newBuilder.append('(');
        newBuilder.append("commentCount=");
        newBuilder.append(this.commentCount);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
