/*
 * Names nine finish-channel reasons and converts each one: into() returns the matching
 * LinkMicFinishChannelReason constant, intoInt() a fixed code from 0 to 8. The methods share no
 * state; each is a self-contained switch on this whose default throws NoWhenBranchException, so a
 * constant added to the list must get a case in both.
 */
package app.ui;

public enum FinishChannelReason {
    Unknown,
    AnchorTrigger,
    MSeqStart,
    AnchorMicInterrupt,
    CloseLiveRoom,
    ResumeLiveFinish,
    BlockMessage,
    LiveStreamError,
    PunishCenterIm;

    public static final FinishChannelReasonCompanion Companion = new FinishChannelReasonCompanion();

    /**
     * One-to-one mapping: each constant returns the target constant whose suffix spells its own
     * name in upper snake case, e.g. MSeqStart gives the one ending in M_SEQ_START.
     */
    public final LinkMicFinishChannelReason into() {
        switch (this) {
            case Unknown: {
                return LinkMicFinishChannelReason.VAR_LINK_MIC_FINISH_CHANNEL_REASON_UNKNOWN;
            }
            case AnchorTrigger: {
                return LinkMicFinishChannelReason.VAR_LINK_MIC_FINISH_CHANNEL_REASON_ANCHOR_TRIGGER;
            }
            case MSeqStart: {
                return LinkMicFinishChannelReason.VAR_LINK_MIC_FINISH_CHANNEL_REASON_M_SEQ_START;
            }
            case AnchorMicInterrupt: {
                return LinkMicFinishChannelReason.VAR_LINK_MIC_FINISH_CHANNEL_REASON_ANCHOR_MIC_INTERRUPT;
            }
            case CloseLiveRoom: {
                return LinkMicFinishChannelReason.VAR_LINK_MIC_FINISH_CHANNEL_REASON_CLOSE_LIVE_ROOM;
            }
            case ResumeLiveFinish: {
                return LinkMicFinishChannelReason.VAR_LINK_MIC_FINISH_CHANNEL_REASON_RESUME_LIVE_FINISH;
            }
            case BlockMessage: {
                return LinkMicFinishChannelReason.VAR_LINK_MIC_FINISH_CHANNEL_REASON_BLOCK_MESSAGE;
            }
            case LiveStreamError: {
                return LinkMicFinishChannelReason.VAR_LINK_MIC_FINISH_CHANNEL_REASON_LIVE_STREAM_ERROR;
            }
            case PunishCenterIm: {
                return LinkMicFinishChannelReason.VAR_LINK_MIC_FINISH_CHANNEL_REASON_PUNISH_CENTER_IM;
            }
            default: {
                throw new NoWhenBranchException();
            }
        }
    }

    /**
     * Codes are literals in declaration order, so Unknown gives 0 and PunishCenterIm gives 8; they
     * match ordinal() only while the list order stays unchanged.
     */
    public final int intoInt() {
        int value;
        switch (this) {
            case Unknown: {
                value = 0;
                break;
            }
            case AnchorTrigger: {
                value = 1;
                break;
            }
            case MSeqStart: {
                value = 2;
                break;
            }
            case AnchorMicInterrupt: {
                value = 3;
                break;
            }
            case CloseLiveRoom: {
                value = 4;
                break;
            }
            case ResumeLiveFinish: {
                value = 5;
                break;
            }
            case BlockMessage: {
                value = 6;
                break;
            }
            case LiveStreamError: {
                value = 7;
                break;
            }
            case PunishCenterIm: {
                value = 8;
                break;
            }
            // Taken only by a constant without a case; all nine here have one.
            default: {
                throw new NoWhenBranchException();
            }
        }

        return value;
    }
}
