/*
 * Reasons the link-mic SDK gives for finishing, from leaving on its own to RTC errors and losses,
 * coded as protobuf numbers 0 to 8 with 0 as unknown. The constructor stores each number and
 * getValue exposes it for encoding. fromValue, used by ADAPTER, turns a number back into its
 * constant.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum LinkMicSdkFinishReason implements WireEnum {
    VAR_LINK_MIC_SDK_FINISH_REASON_UNKNOWN(0),
    VAR_LINK_MIC_SDK_FINISH_REASON_LEAVE_SELF(1),
    VAR_LINK_MIC_SDK_FINISH_REASON_LEAVE_MSG(2),
    VAR_LINK_MIC_SDK_FINISH_REASON_ROOM_CLOSE(3),
    VAR_LINK_MIC_SDK_FINISH_REASON_RTC_ERROR(4),
    VAR_LINK_MIC_SDK_FINISH_REASON_LEAVE_ONLY_ONE(5),
    VAR_LINK_MIC_SDK_FINISH_REASON_FIRST_FRAME_TIME_OUT(6),
    VAR_LINK_MIC_SDK_FINISH_REASON_LINKED_LIST_WITHOUT_ME(7),
    VAR_LINK_MIC_SDK_FINISH_REASON_RTC_LOST(8);

    public static final ProtoAdapter<LinkMicSdkFinishReason> ADAPTER = new LinkMicSdkFinishReasonAdapter();
    /**
     * Wire number stored once by the constructor; the field is final, so it never changes.
     */
    public final int value;

    @Override
    public int getValue() {
        return this.value;
    }

    /**
     * Switch lookup: 7 yields LINKED_LIST_WITHOUT_ME, while a number with no case, such as 9,
     * returns null. Callers must check for null before using the result.
     */
    public static LinkMicSdkFinishReason fromValue(int value) {
        switch (value) {
            case 0:
                return VAR_LINK_MIC_SDK_FINISH_REASON_UNKNOWN;
            case 1:
                return VAR_LINK_MIC_SDK_FINISH_REASON_LEAVE_SELF;
            case 2:
                return VAR_LINK_MIC_SDK_FINISH_REASON_LEAVE_MSG;
            case 3:
                return VAR_LINK_MIC_SDK_FINISH_REASON_ROOM_CLOSE;
            case 4:
                return VAR_LINK_MIC_SDK_FINISH_REASON_RTC_ERROR;
            case 5:
                return VAR_LINK_MIC_SDK_FINISH_REASON_LEAVE_ONLY_ONE;
            case 6:
                return VAR_LINK_MIC_SDK_FINISH_REASON_FIRST_FRAME_TIME_OUT;
            case 7:
                return VAR_LINK_MIC_SDK_FINISH_REASON_LINKED_LIST_WITHOUT_ME;
            case 8:
                return VAR_LINK_MIC_SDK_FINISH_REASON_RTC_LOST;
            default:
                return null;
        }
    }

    private LinkMicSdkFinishReason(int value) {
        this.value = value;
    }
}
