/*
 * A KaraokeEvent carrying whether search mode is on. Two instances are equal exactly when isSearch
 * matches, and the hash is derived from that single flag through ViewUtils5.hashBoolean.
 */
package app.ui;

public final class SearchModeChange extends KaraokeEvent {
    public final boolean isSearch;

    public SearchModeChange(boolean isSearch) {
        this.isSearch = isSearch;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SearchModeChange)) {
            return false;
        }
        SearchModeChange other = (SearchModeChange) o;
        return this.isSearch == other.isSearch;
    }

    @Override
    public final int hashCode() {
        return ViewUtils5.hashBoolean(this.isSearch);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        return StringBuilderUtils.build(sb.append("SearchModeChange(isSearch=").append(this.isSearch).append(')'));
    }
}
