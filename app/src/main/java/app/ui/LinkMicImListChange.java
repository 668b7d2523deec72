/*
 * Immutable wrapper around one long list-change type, with equality, hash and string form based
 * only on that value.
 */
package app.ui;

public final class LinkMicImListChange {
    public final long listChangeType;

    public LinkMicImListChange(long listChangeType) {
        this.listChangeType = listChangeType;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LinkMicImListChange)) {
            return false;
        }
        LinkMicImListChange other = (LinkMicImListChange) o;
        return listChangeType == other.listChangeType;
    }

    @Override
    public final int hashCode() {
        // Hashes through HashCodes.ofLong, so equal listChangeType values give equal hashes.
        return HashCodes.ofLong(listChangeType);
    }

    @Override
    public final String toString() {
        // The label written here is LinkMicImListChangeModel, so this is the name that shows in
        // printed output.
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append("LinkMicImListChangeModel(listChangeType=")
                .append(listChangeType).append(')'));
    }
}
