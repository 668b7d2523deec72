/*
 * Immutable value holding a video count and a photo count, with equality, hashing and a readable
 * string built from both fields.
 */
package app.ui;

/**
 * Video and photo counts used to fetch panel data.
 */
public final class FetchPanelDataParams {
    public final int fetchDataVideoCount;
    public final int fetchDataPhotoCount;

    public FetchPanelDataParams() {
        // With no arguments, both counts are set to -1.
        this(-1, -1);
    }

    public FetchPanelDataParams(int videoCount, int photoCount) {
        this.fetchDataVideoCount = videoCount;
        this.fetchDataPhotoCount = photoCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FetchPanelDataParams)) {
            return false;
        }
        FetchPanelDataParams other = (FetchPanelDataParams) obj;
        // Two instances are equal only when both counts match.
        if (this.fetchDataVideoCount != other.fetchDataVideoCount) {
            return false;
        }
        return this.fetchDataPhotoCount == other.fetchDataPhotoCount;
    }

    @Override
    public final int hashCode() {
        // Combines the counts as video * 31 + photo, so equal objects hash alike; for example,
        // counts 2 and 3 give 62 + 3 = 65.
        return (this.fetchDataVideoCount * 31) + this.fetchDataPhotoCount;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("FetchPanelDataParams(fetchDataVideoCount=").append(this.fetchDataVideoCount).append(", fetchDataPhotoCount=").append(this.fetchDataPhotoCount).append(')'));
    }
}
