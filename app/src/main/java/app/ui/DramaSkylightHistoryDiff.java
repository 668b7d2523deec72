/*
 * Immutable record of three change flags, for dark mode, total items and a common item. Equality,
 * hashing and the string form all cover exactly these three fields in the same order, so a new
 * flag must be added to all three.
 */
package app.ui;

public final class DramaSkylightHistoryDiff {
    public final boolean darkModeChanged;

    public final boolean totalItemsChanged;

    public final boolean skylightCommonItemChanged;

    public DramaSkylightHistoryDiff(final boolean darkModeChanged, final boolean totalItemsChanged, final boolean skylightCommonItemChanged) {
        this.darkModeChanged = darkModeChanged;
        this.totalItemsChanged = totalItemsChanged;
        this.skylightCommonItemChanged = skylightCommonItemChanged;
    }

    /**
     * Identity short-circuits first; null or a foreign type is unequal, then each flag must match
     * its counterpart in declaration order.
     */
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DramaSkylightHistoryDiff)) {
            return false;
        }
        DramaSkylightHistoryDiff dramaSkylightHistoryDiff = (DramaSkylightHistoryDiff) obj;
        if (this.darkModeChanged != dramaSkylightHistoryDiff.darkModeChanged) {
            return false;
        }
        if (this.totalItemsChanged != dramaSkylightHistoryDiff.totalItemsChanged) {
            return false;
        }
        return this.skylightCommonItemChanged == dramaSkylightHistoryDiff.skylightCommonItemChanged;
    }

    public int hashCode() {
        // Base-31 fold in declaration order: with flag hashes d, t and s the result is d*961 +
        // t*31 + s.
        return HashCodes.ofBoolean(this.skylightCommonItemChanged) + ((HashCodes.ofBoolean(this.totalItemsChanged) + (HashCodes.ofBoolean(this.darkModeChanged) * 31)) * 31);
    }

    /**
     * Output lists the flags in field order, e.g. DramaSkylightHistoryDiff(darkModeChanged=true,
     * totalItemsChanged=false, skylightCommonItemChanged=false).
     */
    public String toString() {
        StringBuilder sb = StringBuilderUtils.create();
        sb.append("DramaSkylightHistoryDiff(darkModeChanged=");
        sb.append(darkModeChanged);
        sb.append(", totalItemsChanged=");
        sb.append(totalItemsChanged);
        sb.append(", skylightCommonItemChanged=");
        sb.append(skylightCommonItemChanged);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
