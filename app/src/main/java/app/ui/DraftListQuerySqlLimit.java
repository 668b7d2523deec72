/*
 * An immutable value for a paged draft list query, holding page number, page size and row offset.
 * Equality and hashing cover all three fields.
 */
package app.ui;

public final class DraftListQuerySqlLimit {
    public final int offset;
    public final int page;
    public final int sizePerPage;

    public DraftListQuerySqlLimit(int page, int sizePerPage, int offset) {
        this.page = page;
        this.sizePerPage = sizePerPage;
        this.offset = offset;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DraftListQuerySqlLimit)) {
            return false;
        }
        DraftListQuerySqlLimit sqlLimit = (DraftListQuerySqlLimit) obj;
        return this.page == sqlLimit.page && this.sizePerPage == sqlLimit.sizePerPage && this.offset == sqlLimit.offset;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier hash: page 1, size 20, offset 0 gives (1*31+20)*31+0 =
        // 1581.
        return (((this.page * 31) + this.sizePerPage) * 31) + this.offset;
    }

    @Override
    public final String toString() {
        // The builder comes from StringBuilderPool, and release yields the finished text, for
        // example "DraftListQuerySqlLimit(page=1, sizePerPage=20, offset=0)".
        return StringBuilderPool.release(StringBuilderPool.obtain().append("DraftListQuerySqlLimit(page=").append(this.page).append(", sizePerPage=").append(this.sizePerPage).append(", offset=").append(this.offset).append(')'));
    }
}
