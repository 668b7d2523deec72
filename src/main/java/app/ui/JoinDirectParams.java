/*
 * Immutable holder for six direct-join settings; equals, hashCode and toString are written field
 * by field so instances can be compared, hashed and logged.
 */
package app.ui;

public final class JoinDirectParams {
    public final MultiBizJoinLinkType linkType;
    public final AgreeStatus replyType;
    public final AudienceUserReturnType userReturnType;
    public final LinkmicShareRevenueSetting shareRevenueSetting;
    public final OutsideRoomInviteSource outsideRoomInviteSource;
    public final long joinDirectType;
    
    public JoinDirectParams(MultiBizJoinLinkType linkType, AgreeStatus replyType, AudienceUserReturnType userReturnType, LinkmicShareRevenueSetting shareRevenueSetting, OutsideRoomInviteSource outsideRoomInviteSource, long joinDirectType) {
        this.linkType = linkType;
        this.replyType = replyType;
        this.userReturnType = userReturnType;
        this.shareRevenueSetting = shareRevenueSetting;
        this.outsideRoomInviteSource = outsideRoomInviteSource;
        this.joinDirectType = joinDirectType;
    }
    
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JoinDirectParams)) {
            return false;
        }
        JoinDirectParams other = (JoinDirectParams) obj;
        // Object fields are compared with != (reference identity), not equals, so two instances
        // match only when each field holds the very same object; the checks stop at the first
        // difference.
        if (linkType != other.linkType) {
            return false;
        }
        if (replyType != other.replyType) {
            return false;
        }
        if (userReturnType != other.userReturnType) {
            return false;
        }
        if (shareRevenueSetting != other.shareRevenueSetting) {
            return false;
        }
        if (outsideRoomInviteSource != other.outsideRoomInviteSource) {
            return false;
        }
        return joinDirectType == other.joinDirectType;
    }
    
    @Override
    public final int hashCode() {
        // Folds the fields in declaration order as h = h * 31 + next, starting from linkType;
        // every object field is dereferenced, so a null field makes this throw
        // NullPointerException, and int overflow simply wraps.
        return ((((((((linkType.hashCode() * 31) + replyType.hashCode()) * 31) + userReturnType.hashCode()) * 31) + shareRevenueSetting.hashCode()) * 31) + outsideRoomInviteSource.hashCode()) * 31 + ViewUtils5.hashLong(joinDirectType);
    }
    
    @Override
    public final String toString() {
        // The text label reads LinkMicMultiLiveBizJoinDirectParams rather than the class name, so
        // log searches must use that label.
        return StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("LinkMicMultiLiveBizJoinDirectParams(linkType=").append(linkType).append(", replyType=").append(replyType).append(", userReturnType=").append(userReturnType).append(", shareRevenueSetting=").append(shareRevenueSetting).append(", outsideRoomInviteSource=").append(outsideRoomInviteSource).append(", joinDirectType=").append(joinDirectType).append(')'));
    }
}
