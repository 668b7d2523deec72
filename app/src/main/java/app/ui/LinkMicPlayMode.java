/*
 * Converts between five play modes and their wire numbers 0 to 4 for Wire protobuf. getValue
 * returns the number set when the constant is built, and fromValue walks the equality checks to
 * find the constant for a number. ADAPTER is the ProtoAdapter instance for this enum.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum LinkMicPlayMode implements WireEnum {
    VAR_LINK_MIC_PLAY_MODE_PLAY_MODE_NORMAL(0),
    VAR_LINK_MIC_PLAY_MODE_PLAY_MODE_PK(1),
    VAR_LINK_MIC_PLAY_MODE_PLAY_MODE_FM(2),
    VAR_LINK_MIC_PLAY_MODE_PLAY_MODE_BIG_PARTY(3),
    VAR_LINK_MIC_PLAY_MODE_PLAY_MODE_MULTI_LINKER(4);
    
    public static final ProtoAdapter<LinkMicPlayMode> ADAPTER = new LinkMicPlayModeAdapter();
    public final int value;

    private LinkMicPlayMode(int i) {
        this.value = i;
    }

    @Override // com.squareup.wire.WireEnum
    public int getValue() {
        return this.value;
    }

    public static LinkMicPlayMode fromValue(int i) {
        if (i == 0) {
            return VAR_LINK_MIC_PLAY_MODE_PLAY_MODE_NORMAL;
        }
        if (i == 1) {
            return VAR_LINK_MIC_PLAY_MODE_PLAY_MODE_PK;
        }
        if (i == 2) {
            return VAR_LINK_MIC_PLAY_MODE_PLAY_MODE_FM;
        }
        if (i == 3) {
            return VAR_LINK_MIC_PLAY_MODE_PLAY_MODE_BIG_PARTY;
        }
        // Numbers outside 0 to 4 reach this branch and return null, so a mode the code does not
        // list is reported as null and never as a default constant.
        if (i != 4) {
            return null;
        }
        return VAR_LINK_MIC_PLAY_MODE_PLAY_MODE_MULTI_LINKER;
    }
}
