/*
 * Wire enum for the compensating IM message types invite, reply and permit, numbered 0 to 2.
 * CompensateImKind.into() produces these constants, and fromValue maps decoded integers back to
 * them.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum CompensateImType implements WireEnum {
    VAR_LINK_MIC_COMPENSATE_IM_TYPE_INVITE(0),
    VAR_LINK_MIC_COMPENSATE_IM_TYPE_REPLY(1),
    VAR_LINK_MIC_COMPENSATE_IM_TYPE_PERMIT(2);

    public static final ProtoAdapter<CompensateImType> ADAPTER = new ProtoEnumAdapter24();

    public final int value;

    CompensateImType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * Inverse of getValue for 0 to 2. Any other integer, such as 3, returns null, so decoding code
     * must handle a missing constant.
     */
    public static CompensateImType fromValue(int value) {
        switch (value) {
            case 0:
                return VAR_LINK_MIC_COMPENSATE_IM_TYPE_INVITE;
            case 1:
                return VAR_LINK_MIC_COMPENSATE_IM_TYPE_REPLY;
            case 2:
                return VAR_LINK_MIC_COMPENSATE_IM_TYPE_PERMIT;
            default:
                return null;
        }
    }
}
