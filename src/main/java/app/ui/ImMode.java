/*
 * Wire enum for the IM mode, with IM, recharge and RTS as 0, 1 and 2. ImModeKind.into() builds
 * these constants, and fromValue reads them back.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ImMode implements WireEnum {
    VAR_LINK_MIC_IM_MODE_IM(0),
    VAR_LINK_MIC_IM_MODE_RECHARGE(1),
    VAR_LINK_MIC_IM_MODE_RTS(2);

    public static final ProtoAdapter<ImMode> ADAPTER = new ProtoEnumAdapter32();

    public final int value;

    ImMode(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * Any integer outside 0 to 2 returns null rather than a default mode.
     */
    public static ImMode fromValue(int value) {
        switch (value) {
            case 0:
                return VAR_LINK_MIC_IM_MODE_IM;
            case 1:
                return VAR_LINK_MIC_IM_MODE_RECHARGE;
            case 2:
                return VAR_LINK_MIC_IM_MODE_RTS;
            default:
                return null;
        }
    }
}
