/*
 * Immutable wrapper around one int value that compares, hashes and prints by that value alone.
 */
package app.ui;

public final class DeletedStatusFilter {
    public static final int DEFAULT_VALUE = 0;
    public final int value;

    public DeletedStatusFilter() {
        // The no-argument form stores -1, not DEFAULT_VALUE, so new DeletedStatusFilter() is not
        // equal to new DeletedStatusFilter(DEFAULT_VALUE).
        this(-1);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeletedStatusFilter)) {
            return false;
        }
        if (this.value != ((DeletedStatusFilter) obj).value) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The value itself is the hash, so equal values always hash equally.
        return this.value;
    }

    public final String toString() {
        StringBuilder sb = StringBuilderUtils.acquire();
        sb.append("DeletedStatusFilter(value=");
        sb.append(this.value);
        sb.append(')');
        return StringBuilderUtils.release(sb);
    }

    public DeletedStatusFilter(int i) {
        this.value = i;
    }
}
