/*
 * Immutable value holding two heights for a search top-1 background: a fixed area background
 * height and a scrolled area height. Equality and hashing compare both ints, so two states with
 * the same heights are interchangeable as values. toString renders both fields by name.
 */
package app.ui;

public final class SearchTop1BgState implements ViewState {
    public final int fixedAreaBgHeight;
    public final int scrolledAreaHeight;


    public SearchTop1BgState() {
        // Defaults both heights to zero.
        this(0, 0);
    }

    public SearchTop1BgState(int fixedAreaBgHeight, int scrolledAreaHeight) {
        super();
        this.fixedAreaBgHeight = fixedAreaBgHeight;
        this.scrolledAreaHeight = scrolledAreaHeight;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchTop1BgState)) {
            return false;
        }
        SearchTop1BgState other = (SearchTop1BgState) obj;
        if (this.fixedAreaBgHeight != other.fixedAreaBgHeight) {
            return false;
        }

        if (this.scrolledAreaHeight != other.scrolledAreaHeight) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as fixed * 31 + scrolled; for example, (2, 5) gives 67. Overflow
        // wraps silently.
        return (this.fixedAreaBgHeight * 31) + this.scrolledAreaHeight;
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder().append("SearchTop1BgState(fixedAreaBgHeight=").append(this.fixedAreaBgHeight).append(", scrolledAreaHeight=").append(this.scrolledAreaHeight).append(')');
        return StringBuilderUtils.buildString(builder);
    }
}
