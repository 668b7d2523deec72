/*
 * Immutable pair of longs, a link type and a turn-off-invitation value. Equality, hashing and the
 * text form are all built from these two fields.
 */
package app.ui;

public final class LinkMicBizReplyParams {
    public final long isTurnOffInvitation;
    public final long linkType;

    /**
     * The link type comes first among the arguments, although the fields are declared the other
     * way round.
     */
    public LinkMicBizReplyParams(long linkType, long isTurnOffInvitation) {
        this.linkType = linkType;
        this.isTurnOffInvitation = isTurnOffInvitation;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LinkMicBizReplyParams)) {
            return false;
        }
        LinkMicBizReplyParams linkMicBizReplyParams = (LinkMicBizReplyParams) other;
        if (this.linkType != linkMicBizReplyParams.linkType) {
            return false;
        }
        return this.isTurnOffInvitation == linkMicBizReplyParams.isTurnOffInvitation;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * hash(linkType) + hash(isTurnOffInvitation), so objects that equals
        // treats as equal always share a hash.
        return (ViewUtils2.hashLong(this.linkType) * 31) + ViewUtils2.hashLong(this.isTurnOffInvitation);
    }

    @Override
    public final String toString() {
        return StringUtils.build(StringUtils.newBuilder().append("LinkMicMultiLiveBizReplyParams(linkType=").append(this.linkType)
                .append(", isTurnOffInvitation=").append(this.isTurnOffInvitation).append(')'));
    }
}
