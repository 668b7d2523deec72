/*
 * Search source tag for a no-more-data footer with an empty label. Equality, hash code and string
 * form depend only on the footer result type.
 */
package app.ui;

public final class NoMoreDataSource extends SearchSourceType2 {
    public final FooterResultType resultType;

    public NoMoreDataSource(FooterResultType resultType) {
        super("");
        this.resultType = resultType;
    }

    @Override
    public int hashCode() {
        // A null result type would throw here.
        return this.resultType.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NoMoreDataSource)) {
            return false;
        }
        NoMoreDataSource noMoreDataSource = (NoMoreDataSource) other;
        // The result types are compared by reference, so two tags built with the same type object
        // are equal and hash alike.
        return this.resultType == noMoreDataSource.resultType;
    }

    @Override
    public String toString() {
        // The output looks like SearchNoMoreData(subType=X), where X is the result type's own
        // string form.
        StringBuilder sb = StringBuilderHelper.obtain();
        sb.append("SearchNoMoreData(subType=");
        sb.append(this.resultType);
        sb.append(')');
        return StringBuilderHelper.finish(sb);
    }
}
