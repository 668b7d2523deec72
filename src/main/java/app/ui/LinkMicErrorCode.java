/*
 * Defines thirteen link-mic error codes as WireEnum constants numbered 0 through 12, covering
 * network, state, channel, layout, permission and recharge failures. Each constant keeps its
 * number in value for getValue, fromValue turns a number back into a constant, and ADAPTER is the
 * Wire ProtoAdapter for serializing fields of this type.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum LinkMicErrorCode implements WireEnum {
    /**
     * Both 0 (UNKNOWN) and 1 (UNKNOWN_NET_ERR) are unknown outcomes, so a check for an unknown
     * error that compares against 0 alone will miss the network variant.
     */
    VAR_LINK_MIC_ERROR_CODE_UNKNOWN(0),
    VAR_LINK_MIC_ERROR_CODE_UNKNOWN_NET_ERR(1),
    VAR_LINK_MIC_ERROR_CODE_WRONG_STATE(2),
    VAR_LINK_MIC_ERROR_CODE_NONE_APPLIER(3),
    VAR_LINK_MIC_ERROR_CODE_CANCEL_APPLY_WHEN_RTC_RUNNING(4),
    VAR_LINK_MIC_ERROR_CODE_WRONG_CHANNEL_ID(5),
    VAR_LINK_MIC_ERROR_CODE_WRONG_RESUME_LAYOUT_ID(6),
    VAR_LINK_MIC_ERROR_CODE_EMPTY_LINKED_LIST(7),
    VAR_LINK_MIC_ERROR_CODE_PERMISSION_ERR(8),
    VAR_LINK_MIC_ERROR_CODE_RECHARGING(9),
    VAR_LINK_MIC_ERROR_CODE_RECHARGE_BUT_NOT_IN_GROUP(10),
    VAR_LINK_MIC_ERROR_CODE_RECHARGE_BUT_NO_USER(11),
    VAR_LINK_MIC_ERROR_CODE_RECHARGE_BUT_FILTERED(12);
    
    public static final ProtoAdapter<LinkMicErrorCode> ADAPTER = new LinkMicErrorCodeAdapter();
    public final int value;

    @Override
    public int getValue() {
        return this.value;
    }

    /**
     * Case labels match the constructor arguments one to one, so fromValue(9) returns RECHARGING.
     * 13 or any negative number returns null.
     */
    public static LinkMicErrorCode fromValue(int value) {
        switch (value) {
            case 0:
                return VAR_LINK_MIC_ERROR_CODE_UNKNOWN;
            case 1:
                return VAR_LINK_MIC_ERROR_CODE_UNKNOWN_NET_ERR;
            case 2:
                return VAR_LINK_MIC_ERROR_CODE_WRONG_STATE;
            case 3:
                return VAR_LINK_MIC_ERROR_CODE_NONE_APPLIER;
            case 4:
                return VAR_LINK_MIC_ERROR_CODE_CANCEL_APPLY_WHEN_RTC_RUNNING;
            case 5:
                return VAR_LINK_MIC_ERROR_CODE_WRONG_CHANNEL_ID;
            case 6:
                return VAR_LINK_MIC_ERROR_CODE_WRONG_RESUME_LAYOUT_ID;
            case 7:
                return VAR_LINK_MIC_ERROR_CODE_EMPTY_LINKED_LIST;
            case 8:
                return VAR_LINK_MIC_ERROR_CODE_PERMISSION_ERR;
            case 9:
                return VAR_LINK_MIC_ERROR_CODE_RECHARGING;
            case 10:
                return VAR_LINK_MIC_ERROR_CODE_RECHARGE_BUT_NOT_IN_GROUP;
            case 11:
                return VAR_LINK_MIC_ERROR_CODE_RECHARGE_BUT_NO_USER;
            case 12:
                return VAR_LINK_MIC_ERROR_CODE_RECHARGE_BUT_FILTERED;
            default:
                return null;
        }
    }

    private LinkMicErrorCode(int ability) {
        this.value = ability;
    }
}
