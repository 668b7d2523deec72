/*
 * Immutable triple of guide reason, tooltip type and show reason, with equals, hashCode and
 * toString over all three.
 */
package app.ui;

public final class FansGiftBubbleInfo {
    public final GiftEventKind guideReason;
    public final GuideType4 tooltipType;
    public final FansClubGiftType showReason;

    public FansGiftBubbleInfo(GiftEventKind guideReason, GuideType4 tooltipType, FansClubGiftType showReason) {
        this.guideReason = guideReason;
        this.tooltipType = tooltipType;
        this.showReason = showReason;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FansGiftBubbleInfo)) return false;
        FansGiftBubbleInfo i = (FansGiftBubbleInfo) other;
        // Fields are compared with != rather than equals, so two infos match only when each field
        // refers to the same object.
        if (guideReason != i.guideReason) return false;
        if (tooltipType != i.tooltipType) return false;
        return showReason == i.showReason;
    }

    @Override
    public final int hashCode() {
        // Each field's hashCode is called directly, so a null field makes this throw
        // NullPointerException. Equal infos share field instances and therefore hash alike.
        int r = guideReason.hashCode();
        r *= 0x1F;
        r += tooltipType.hashCode();
        r *= 0x1F;
        r += showReason.hashCode();
        return r;
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("FansGiftBubbleInfo(guideReason=");
        builder.append(guideReason);
        builder.append(", tooltipType=");
        builder.append(tooltipType);
        builder.append(", showReason=");
        builder.append(showReason);
        builder.append(')');
        return StringBuilderUtils.finish(builder);
    }
}
