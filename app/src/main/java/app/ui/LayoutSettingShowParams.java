/*
 * Immutable holder of seven boolean display flags with value equality. Callers pass each flag plus
 * a bit mask, and any set bit forces the matching flag to false whatever value was passed. The
 * no-argument constructor relies on this to produce an all-false instance. equals, hashCode and
 * toString each read all seven fields, so instances with the same flags compare equal, hash alike
 * and print alike.
 */
package app.ui;

public final class LayoutSettingShowParams {
    public final boolean isAddEmptySeatRedDotShow;
    public final boolean isAutoApprovalBubbleShow;
    public final boolean isCohostInvitationDuringMultiGuestHighLight;
    public final boolean isFromLayoutMarketBack;
    public final boolean isReplayHighLight;
    public final boolean isShowHighLight;
    public final boolean isVoiceWaveBubbleShow;

    public LayoutSettingShowParams() {
        // 127 sets all seven mask bits (1+2+4+8+16+32+64), so every flag ends up false and the
        // false arguments have no effect.
        this(false, false, false, false, false, false, false, 127);
    }

    /**
     * Mask bits follow argument order: 1 showHighLight, 2 addEmptySeatRedDotShow, 4
     * voiceWaveBubbleShow, 8 replayHighLight, 16 autoApprovalBubbleShow, 32 cohostInvitation flag,
     * 64 fromLayoutMarketBack. Bits above 64 are ignored.
     */
    public LayoutSettingShowParams(boolean showHighLight, boolean addEmptySeatRedDotShow, boolean voiceWaveBubbleShow, boolean replayHighLight, boolean autoApprovalBubbleShow, boolean cohostInvitationDuringMultiGuestHighLight, boolean fromLayoutMarketBack, int mask) {
        // A mask bit can only clear a flag, never set it. With mask 5 and all arguments true,
        // showHighLight and voiceWaveBubbleShow become false and the other five stay true.
        showHighLight = (mask & 1) != 0 ? false : showHighLight;
        addEmptySeatRedDotShow = (mask & 2) != 0 ? false : addEmptySeatRedDotShow;
        voiceWaveBubbleShow = (mask & 4) != 0 ? false : voiceWaveBubbleShow;
        replayHighLight = (mask & 8) != 0 ? false : replayHighLight;
        autoApprovalBubbleShow = (mask & 16) != 0 ? false : autoApprovalBubbleShow;
        cohostInvitationDuringMultiGuestHighLight = (mask & 32) != 0 ? false : cohostInvitationDuringMultiGuestHighLight;
        fromLayoutMarketBack = (mask & 64) != 0 ? false : fromLayoutMarketBack;
        // The argument order differs from the field declaration order: addEmptySeatRedDotShow is
        // the red-dot flag and voiceWaveBubbleShow the voice-wave bubble.
        this.isShowHighLight = showHighLight;
        this.isAddEmptySeatRedDotShow = addEmptySeatRedDotShow;
        this.isVoiceWaveBubbleShow = voiceWaveBubbleShow;
        this.isReplayHighLight = replayHighLight;
        this.isAutoApprovalBubbleShow = autoApprovalBubbleShow;
        this.isCohostInvitationDuringMultiGuestHighLight = cohostInvitationDuringMultiGuestHighLight;
        this.isFromLayoutMarketBack = fromLayoutMarketBack;
    }

    @Override
    public final String toString() {
        // Fields print in constructor-argument order, not declaration order. The result is
        // whatever StringBuilderPool.release returns for the filled builder.
        return StringBuilderPool.release(StringBuilderPool.acquire().append("LayoutSettingShowParams(isShowHighLight=").append(this.isShowHighLight).append(", isAddEmptySeatRedDotShow=").append(this.isAddEmptySeatRedDotShow).append(", isVoiceWaveBubbleShow=").append(this.isVoiceWaveBubbleShow).append(", isReplayHighLight=").append(this.isReplayHighLight).append(", isAutoApprovalBubbleShow=").append(this.isAutoApprovalBubbleShow).append(", isCohostInvitationDuringMultiGuestHighLight=").append(this.isCohostInvitationDuringMultiGuestHighLight).append(", isFromLayoutMarketBack=").append(this.isFromLayoutMarketBack).append(')'));
    }

    @Override
    public final int hashCode() {
        // Combines with multiplier 31 over the same seven flags that equals compares, which keeps
        // the two consistent.
        return (((((((((((ViewUtils5.hashBoolean(this.isShowHighLight) * 31) + ViewUtils5.hashBoolean(this.isAddEmptySeatRedDotShow)) * 31) + ViewUtils5.hashBoolean(this.isVoiceWaveBubbleShow)) * 31) + ViewUtils5.hashBoolean(this.isReplayHighLight)) * 31) + ViewUtils5.hashBoolean(this.isAutoApprovalBubbleShow)) * 31) + ViewUtils5.hashBoolean(this.isCohostInvitationDuringMultiGuestHighLight)) * 31) + ViewUtils5.hashBoolean(this.isFromLayoutMarketBack);
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true at once. A null or foreign argument returns false, and
        // otherwise the flags are compared in turn, stopping at the first mismatch.
        if (this != obj) {
            if (!(obj instanceof LayoutSettingShowParams)) {
                return false;
            }
            LayoutSettingShowParams layoutSettingShowParams = (LayoutSettingShowParams) obj;
            if (this.isShowHighLight != layoutSettingShowParams.isShowHighLight) {
                return false;
            }
            if (this.isAddEmptySeatRedDotShow != layoutSettingShowParams.isAddEmptySeatRedDotShow) {
                return false;
            }
            if (this.isVoiceWaveBubbleShow != layoutSettingShowParams.isVoiceWaveBubbleShow) {
                return false;
            }
            if (this.isReplayHighLight != layoutSettingShowParams.isReplayHighLight) {
                return false;
            }
            if (this.isAutoApprovalBubbleShow != layoutSettingShowParams.isAutoApprovalBubbleShow) {
                return false;
            }
            if (this.isCohostInvitationDuringMultiGuestHighLight != layoutSettingShowParams.isCohostInvitationDuringMultiGuestHighLight) {
                return false;
            }
            if (this.isFromLayoutMarketBack != layoutSettingShowParams.isFromLayoutMarketBack) {
                return false;
            }
        }
        return true;
    }
}
