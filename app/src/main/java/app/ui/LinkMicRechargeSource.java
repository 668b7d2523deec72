/*
 * Declares the Wire protobuf enum of link-mic recharge sources: thirteen constants, each carrying
 * an explicit wire integer from 0 to 12. getValue hands that integer to Wire when encoding.
 * fromValue maps a decoded integer back to its constant and yields null for any integer it does
 * not recognise.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum LinkMicRechargeSource implements WireEnum {
    VAR_LINK_MIC_RECHARGE_SOURCE_POSITIVE(0),
    VAR_LINK_MIC_RECHARGE_SOURCE_MESSAGE_FILTER(1),
    VAR_LINK_MIC_RECHARGE_SOURCE_PUSH_MORE(2),
    VAR_LINK_MIC_RECHARGE_SOURCE_PUSH_LESS(3),
    VAR_LINK_MIC_RECHARGE_SOURCE_FORWARD_FAILED(4),
    VAR_LINK_MIC_RECHARGE_SOURCE_JOIN_GROUP_TIMER(5),
    VAR_LINK_MIC_RECHARGE_SOURCE_CANCEL_LINKED(6),
    VAR_LINK_MIC_RECHARGE_SOURCE_RECHARGE_WHEN_CONNECTION(7),
    VAR_LINK_MIC_RECHARGE_SOURCE_RECHARGE_NETWORK_RESUME(8),
    VAR_LINK_MIC_RECHARGE_SOURCE_PERMIT_LEAVE_FILTER(9),
    VAR_LINK_MIC_RECHARGE_SOURCE_ARCH_DATA_ERROR_INNER(10),
    VAR_LINK_MIC_RECHARGE_SOURCE_ARCH_DATA_ERROR_CROSS(11),
    VAR_LINK_MIC_RECHARGE_SOURCE_WAIT_CROSS_DATA_TIMEOUT(12);
    
    /**
     * Shared adapter that Wire uses to read and write this enum inside messages. Java creates it
     * during class initialisation, after all enum constants already exist.
     */
    public static final ProtoAdapter<LinkMicRechargeSource> ADAPTER = new LinkMicRechargeSourceAdapter();
    /**
     * Wire code passed to the constructor. Each constant gets a different value, and each value
     * matches the case that fromValue uses to return that constant.
     */
    public final int rechargeSourceCode;

    @Override // com.squareup.wire.WireEnum
    public int getValue() {
        return this.rechargeSourceCode;
    }

    /**
     * Inverse of getValue. For example, fromValue(7) returns
     * VAR_LINK_MIC_RECHARGE_SOURCE_RECHARGE_WHEN_CONNECTION, whose code is 7.
     */
    public static LinkMicRechargeSource fromValue(int i) {
        switch (i) {
            case 0:
                return VAR_LINK_MIC_RECHARGE_SOURCE_POSITIVE;
            case 1:
                return VAR_LINK_MIC_RECHARGE_SOURCE_MESSAGE_FILTER;
            case 2:
                return VAR_LINK_MIC_RECHARGE_SOURCE_PUSH_MORE;
            case 3:
                return VAR_LINK_MIC_RECHARGE_SOURCE_PUSH_LESS;
            case 4:
                return VAR_LINK_MIC_RECHARGE_SOURCE_FORWARD_FAILED;
            case 5:
                return VAR_LINK_MIC_RECHARGE_SOURCE_JOIN_GROUP_TIMER;
            case 6:
                return VAR_LINK_MIC_RECHARGE_SOURCE_CANCEL_LINKED;
            case 7:
                return VAR_LINK_MIC_RECHARGE_SOURCE_RECHARGE_WHEN_CONNECTION;
            case 8:
                return VAR_LINK_MIC_RECHARGE_SOURCE_RECHARGE_NETWORK_RESUME;
            case 9:
                return VAR_LINK_MIC_RECHARGE_SOURCE_PERMIT_LEAVE_FILTER;
            case 10:
                return VAR_LINK_MIC_RECHARGE_SOURCE_ARCH_DATA_ERROR_INNER;
            case 11:
                return VAR_LINK_MIC_RECHARGE_SOURCE_ARCH_DATA_ERROR_CROSS;
            case 12:
                return VAR_LINK_MIC_RECHARGE_SOURCE_WAIT_CROSS_DATA_TIMEOUT;
            // Integers outside 0 to 12, such as 13 or -1, return null rather than throwing, so
            // callers must handle an absent constant.
            default:
                return null;
        }
    }

    private LinkMicRechargeSource(int i) {
        this.rechargeSourceCode = i;
    }
}
