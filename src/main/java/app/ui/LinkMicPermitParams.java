/*
 * Immutable value holding an effective duration in seconds, whether a notice was confirmed, and a
 * guest permit type. Equality and hashing use all three fields.
 */
package app.ui;

public final class LinkMicPermitParams {

    public final long effectiveSeconds;

    public final boolean noticeConfirmed;

    public final GuestPermitType permitType;

    public LinkMicPermitParams(long j, boolean z, GuestPermitType guestPermitType) {
        this.effectiveSeconds = j;
        this.noticeConfirmed = z;
        this.permitType = guestPermitType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinkMicPermitParams)) {
            return false;
        }
        LinkMicPermitParams linkMicPermitParams = (LinkMicPermitParams) obj;
        // permitType is compared by reference with ==, not by equals.
        return this.effectiveSeconds == linkMicPermitParams.effectiveSeconds && this.noticeConfirmed == linkMicPermitParams.noticeConfirmed && this.permitType == linkMicPermitParams.permitType;
    }

    @Override
    public final int hashCode() {
        // With 10 seconds, confirmed true and permit hash h, this gives ((10*31)+1)*31 + h = 9641
        // + h; a null permitType throws here.
        return (((Long.hashCode(this.effectiveSeconds) * 31) + (this.noticeConfirmed ? 1 : 0)) * 31) + this.permitType.hashCode();
    }

    @Override
    public final String toString() {
        // The label printed is LinkMicMultiLiveBizPermitParams, not this class's name, so search
        // logs for that string.
        return "LinkMicMultiLiveBizPermitParams(effectiveSeconds=" + this.effectiveSeconds + ", noticeConfirmed=" + this.noticeConfirmed + ", permitType=" + this.permitType + ')';
    }
}
