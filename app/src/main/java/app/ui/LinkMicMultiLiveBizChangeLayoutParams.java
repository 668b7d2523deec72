/*
 * Immutable parameter object holding a single long displayId. Two instances are equal, and hash
 * alike, exactly when their ids match.
 */
package app.ui;

public final class LinkMicMultiLiveBizChangeLayoutParams {
    public final long displayId;

    public LinkMicMultiLiveBizChangeLayoutParams(long displayId) {
        this.displayId = displayId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Returns false for null and for any other type, including a cancel-apply params object
        // carrying the same number.
        if (!(other instanceof LinkMicMultiLiveBizChangeLayoutParams)) {
            return false;
        }
        LinkMicMultiLiveBizChangeLayoutParams params = (LinkMicMultiLiveBizChangeLayoutParams) other;
        return this.displayId == params.displayId;
    }

    @Override
    public final int hashCode() {
        return HashCodes.longHash(this.displayId);
    }

    @Override
    public final String toString() {
        // For example, LinkMicMultiLiveBizChangeLayoutParams(displayId=3).
        return StringBuilderPool.release(StringBuilderPool.obtain().append("LinkMicMultiLiveBizChangeLayoutParams(displayId=").append(this.displayId)
                .append(')'));
    }
}
