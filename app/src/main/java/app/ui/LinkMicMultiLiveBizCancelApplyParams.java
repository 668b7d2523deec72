/*
 * Immutable parameter object carrying one long anchorId. Equality, hashing and the string form are
 * all based on that id.
 */
package app.ui;

public final class LinkMicMultiLiveBizCancelApplyParams {
    public final long anchorId;

    public LinkMicMultiLiveBizCancelApplyParams(long anchorId) {
        this.anchorId = anchorId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LinkMicMultiLiveBizCancelApplyParams)) {
            return false;
        }
        LinkMicMultiLiveBizCancelApplyParams params = (LinkMicMultiLiveBizCancelApplyParams) other;
        // Plain long comparison, so two instances both holding id 10 are equal whichever objects
        // they are.
        return this.anchorId == params.anchorId;
    }

    @Override
    public final int hashCode() {
        return HashCodes.longHash(this.anchorId);
    }

    @Override
    public final String toString() {
        // For example, LinkMicMultiLiveBizCancelApplyParams(anchorId=10).
        return StringBuilderPool.release(StringBuilderPool.obtain().append("LinkMicMultiLiveBizCancelApplyParams(anchorId=").append(this.anchorId).append(')'));
    }
}
