/*
 * Maps the four anchor window display modes to fixed protobuf numbers 0 to 3 and back, so Wire
 * messages can carry them. ADAPTER handles encoding and decoding, and it relies on fromValue for
 * the reverse lookup.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum LinkMicAnchorWindowsDisplayType implements WireEnum {
    VAR_LINK_MIC_ANCHOR_WINDOWS_DISPLAY_TYPE_NONE(0),
    VAR_LINK_MIC_ANCHOR_WINDOWS_DISPLAY_TYPE_FULL_SCREEN(1),
    VAR_LINK_MIC_ANCHOR_WINDOWS_DISPLAY_TYPE_FIXED(2),
    VAR_LINK_MIC_ANCHOR_WINDOWS_DISPLAY_TYPE_FLOAT(3);

    public static final ProtoAdapter<LinkMicAnchorWindowsDisplayType> ADAPTER = new LinkMicAnchorWindowsDisplayTypeAdapter();
    public final int value;

    @Override
    public int getValue() {
        return this.value;
    }

    public static LinkMicAnchorWindowsDisplayType fromValue(int value) {
        if (value == 0) {
            return VAR_LINK_MIC_ANCHOR_WINDOWS_DISPLAY_TYPE_NONE;
        }
        if (value == 1) {
            return VAR_LINK_MIC_ANCHOR_WINDOWS_DISPLAY_TYPE_FULL_SCREEN;
        }
        if (value == 2) {
            return VAR_LINK_MIC_ANCHOR_WINDOWS_DISPLAY_TYPE_FIXED;
        }
        // Any number outside 0 to 3 ends here with null, for example 7 or -1, rather than being
        // mapped to some constant.
        if (value != 3) {
            return null;
        }
        return VAR_LINK_MIC_ANCHOR_WINDOWS_DISPLAY_TYPE_FLOAT;
    }

    private LinkMicAnchorWindowsDisplayType(int value) {
        this.value = value;
    }
}
