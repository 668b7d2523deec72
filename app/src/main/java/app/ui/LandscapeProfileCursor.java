/*
 * Immutable value holding a long cursor and a hasMore flag, compared, hashed and printed by both
 * fields.
 */
package app.ui;

public final class LandscapeProfileCursor {
    public final long cursor;
    public final boolean hasMore;

    public LandscapeProfileCursor(long cursor, boolean hasMore) {
        this.cursor = cursor;
        this.hasMore = hasMore;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LandscapeProfileCursor)) {
            return false;
        }
        LandscapeProfileCursor other = (LandscapeProfileCursor) o;
        if (cursor != other.cursor) {
            return false;
        }
        return hasMore == other.hasMore;
    }

    @Override
    public final int hashCode() {
        // Uses HashCodes for the long and boolean parts and mixes them with the multiplier 31, so
        // two objects that are equal under equals share a hash.
        return HashCodes.ofLong(cursor) * 31 + HashCodes.ofBoolean(hasMore);
    }

    @Override
    public final String toString() {
        // Builds the text with a builder from StringBuilderUtils.acquire and returns the String
        // given back by release.
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append("LandscapeProfileCursor(cursor=").append(cursor)
                .append(", hasMore=").append(hasMore).append(')'));
    }
}
