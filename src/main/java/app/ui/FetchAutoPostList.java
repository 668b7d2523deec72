/*
 * Intent value naming which AutoPostType list to fetch. Equality and hash depend only on
 * autoPostType.
 */
package app.ui;

/**
 * An intent that let ui to notify view model to get AutoPostList data.
 */
public final class FetchAutoPostList extends AutoPostIntent {
    public final AutoPostType autoPostType;

    public FetchAutoPostList(AutoPostType autoPostType) {
        this.autoPostType = autoPostType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FetchAutoPostList)) {
            return false;
        }
        // Compared with ==, so two intents are equal only when they hold the same AutoPostType
        // instance.
        return this.autoPostType == ((FetchAutoPostList) obj).autoPostType;
    }

    @Override
    public final int hashCode() {
        // autoPostType must be non-null, or hashCode throws NullPointerException.
        return this.autoPostType.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("FetchAutoPostList(autoPostType=").append(this.autoPostType).append(')'));
    }
}
