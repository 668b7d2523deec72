/*
 * Layout styles for link-mic windows, overlapping or grid and each either flow or fixed, numbered
 * 0 to 4 for protobuf. Its adapter is LinkMicLayoutStyleAdapter, whose name leaves out the 2 of
 * this enum.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum LinkMicLayoutStyle2 implements WireEnum {
    VAR_LINK_MIC_LAYOUT_STYLE_UNKNOWN(0),
    VAR_LINK_MIC_LAYOUT_STYLE_OVERLAPPING_FLOW(1),
    VAR_LINK_MIC_LAYOUT_STYLE_OVERLAPPING_FIXED(2),
    VAR_LINK_MIC_LAYOUT_STYLE_GRID_FLOW(3),
    VAR_LINK_MIC_LAYOUT_STYLE_GRID_FIXED(4);

    public static final ProtoAdapter<LinkMicLayoutStyle2> ADAPTER = new LinkMicLayoutStyleAdapter();
    public final int value;

    @Override
    public int getValue() {
        return this.value;
    }

    public static LinkMicLayoutStyle2 fromValue(int value) {
        if (value == 0) {
            return VAR_LINK_MIC_LAYOUT_STYLE_UNKNOWN;
        }
        if (value == 1) {
            return VAR_LINK_MIC_LAYOUT_STYLE_OVERLAPPING_FLOW;
        }
        if (value == 2) {
            return VAR_LINK_MIC_LAYOUT_STYLE_OVERLAPPING_FIXED;
        }
        if (value == 3) {
            return VAR_LINK_MIC_LAYOUT_STYLE_GRID_FLOW;
        }
        // The chained checks end here: only 4 reaches GRID_FIXED, and any other number, such as 5,
        // returns null.
        if (value != 4) {
            return null;
        }
        return VAR_LINK_MIC_LAYOUT_STYLE_GRID_FIXED;
    }

    private LinkMicLayoutStyle2(int value) {
        this.value = value;
    }
}
