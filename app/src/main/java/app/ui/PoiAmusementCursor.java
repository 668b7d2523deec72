/*
 * Immutable value pairing a long amusement cursor with an int hasMoreAweme flag. It gives
 * field-by-field equality, a hash built from the same two fields, and a readable string form.
 */
package app.ui;

public final class PoiAmusementCursor {
    public final long amusementCursor;
    public final int hasMoreAweme;

    public PoiAmusementCursor(final long amusementCursor, final int hasMoreAweme) {
        this.amusementCursor = amusementCursor;
        this.hasMoreAweme = hasMoreAweme;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PoiAmusementCursor)) {
            return false;
        } else {
            final PoiAmusementCursor that = (PoiAmusementCursor)other;
            // Fields are compared in declaration order, and the first mismatch returns false.
            if (this.amusementCursor != that.amusementCursor) {
                return false;
            } else {
                return this.hasMoreAweme == that.hasMoreAweme;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Both fields used in equals feed the hash, so equal cursors always hash alike; the long's
        // hash is scaled by 31 and the flag is added.
        return ViewUtils2.hashLong(this.amusementCursor) * 31 + this.hasMoreAweme;
    }

    @Override
    public final String toString() {
        // Output looks like PoiAmusementCursor(amusementCursor=5, hasMoreAweme=1).
        StringBuilder builder = StringBuilderUtils.newStringBuilder().append("PoiAmusementCursor(amusementCursor=").append(this.amusementCursor);
        builder = builder.append(", hasMoreAweme=").append(this.hasMoreAweme);
        builder = builder.append(')');
        return StringBuilderUtils.build(builder);
    }
}
