/*
 * PagingState variant that carries one isLastPage flag and uses value equality, so two instances
 * with the same flag are equal and hash alike.
 */
package app.ui;

public final class PrevState extends PagingState {
    public final boolean isLastPage;

    public PrevState(boolean isLastPage) {
        this.isLastPage = isLastPage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrevState)) {
            return false;
        }
        return this.isLastPage == ((PrevState) obj).isLastPage;
    }

    @Override
    public final int hashCode() {
        // The hash uses only the flag, which keeps it consistent with equals.
        return ViewUtils5.hashBoolean(this.isLastPage);
    }

    @Override
    public final String toString() {
        // For example, this yields Prev(isLastPage=true).
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Prev(isLastPage=").append(this.isLastPage).append(')'));
    }
}
