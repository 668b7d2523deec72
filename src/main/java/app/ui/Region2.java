/*
 * Immutable pair of a region code and the name of the source that supplied it; EMPTY, with both
 * strings blank, stands for no region.
 */
package app.ui;

import java.util.Locale;

import kotlin.text.u;

public final class Region2 {
    public final String region;
    public final String source;

    public static final String[] ID_SOURCES = {"did", "uid"};
    public static final Region2 EMPTY = new Region2("", "");

    public Region2(String region, String source) {
        this.region = region;
        this.source = source;
    }

    /**
     * True only for a non-empty region whose source, lowercased with the default locale, is found
     * in ID_SOURCES by ArrayUtils.indexOf.
     */
    public final boolean isIdSource() {
        return region.length() > 0 && ArrayUtils.indexOf(source.toLowerCase(Locale.getDefault()), ID_SOURCES) >= 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null || !(obj instanceof Region2)) {
            return false;
        }
        Region2 other = (Region2) obj;
        return u.LJIJ(this.region, other.region, true) && u.LJIJ(this.source, other.source, true);
    }

    @Override
    public final int hashCode() {
        // Combines the two string hashes with multiplier 31; both fields must be non-null here.
        return this.region.hashCode() * 31 + this.source.hashCode();
    }

    @Override
    public final String toString() {
        // Output looks like Region(region=US, source=did).
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("Region(region=").append(region);
        sb.append(", source=").append(source);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
