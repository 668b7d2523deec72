/*
 * Immutable holder of one long timestamp, with equality, hash and string form based only on that
 * value.
 */
package app.ui;

public final class QualityData {
    public final long enterPoiClaimFragmentTimestamp;

    public QualityData(long enterPoiClaimFragmentTimestamp) {
        this.enterPoiClaimFragmentTimestamp = enterPoiClaimFragmentTimestamp;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof QualityData)) {
            return false;
        }
        QualityData other = (QualityData) o;
        return enterPoiClaimFragmentTimestamp == other.enterPoiClaimFragmentTimestamp;
    }

    @Override
    public final int hashCode() {
        // Hashes through HashCodes.ofLong, so equal timestamps give equal hashes.
        return HashCodes.ofLong(enterPoiClaimFragmentTimestamp);
    }

    @Override
    public final String toString() {
        // Builds the text with a builder from StringBuilderUtils.acquire and returns the String
        // given back by release.
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append("QualityData(enterPoiClaimFragmentTimestamp=")
                .append(enterPoiClaimFragmentTimestamp).append(')'));
    }
}
