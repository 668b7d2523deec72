/*
 * Wire enum for the link-mic layout, with float as 0 and fixed as 1. getValue is used for encoding
 * and fromValue for decoding.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum LayoutType2 implements WireEnum {
    VAR_LINK_MIC_LAYOUT_TYPE_FLOAT(0),
    VAR_LINK_MIC_LAYOUT_TYPE_FIXED(1);

    public static final ProtoAdapter<LayoutType2> ADAPTER = new ProtoEnumAdapter33();

    public final int value;

    LayoutType2(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * Any value other than 0 or 1 gives null, so a caller must handle null.
     */
    public static LayoutType2 fromValue(int value) {
        switch (value) {
            case 0:
                return VAR_LINK_MIC_LAYOUT_TYPE_FLOAT;
            case 1:
                return VAR_LINK_MIC_LAYOUT_TYPE_FIXED;
            default:
                return null;
        }
    }
}
