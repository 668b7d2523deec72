/*
 * Pairs five layout scenes with the numbers 0 to 4 so that Wire can encode them in protobuf
 * messages. getValue gives the number fixed at construction, and fromValue maps a number back to
 * its constant. ADAPTER is the ProtoAdapter instance for the type.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum LinkMicLayoutScene2 implements WireEnum {
    VAR_LINK_MIC_LAYOUT_SCENE_IN_ROOM(0),
    VAR_LINK_MIC_LAYOUT_SCENE_FEED(1),
    VAR_LINK_MIC_LAYOUT_SCENE_SEARCH(2),
    VAR_LINK_MIC_LAYOUT_SCENE_PAD_PORTRAIT(3),
    VAR_LINK_MIC_LAYOUT_SCENE_PAD_LANDSCAPE(4);
    
    public static final ProtoAdapter<LinkMicLayoutScene2> ADAPTER = new LinkMicLayoutScene2Adapter();
    public final int value;

    private LinkMicLayoutScene2(int i) {
        this.value = i;
    }

    @Override // com.squareup.wire.WireEnum
    public int getValue() {
        return this.value;
    }

    public static LinkMicLayoutScene2 fromValue(int i) {
        if (i == 0) {
            return VAR_LINK_MIC_LAYOUT_SCENE_IN_ROOM;
        }
        if (i == 1) {
            return VAR_LINK_MIC_LAYOUT_SCENE_FEED;
        }
        if (i == 2) {
            return VAR_LINK_MIC_LAYOUT_SCENE_SEARCH;
        }
        if (i == 3) {
            return VAR_LINK_MIC_LAYOUT_SCENE_PAD_PORTRAIT;
        }
        // Unknown numbers, for example 7, return null instead of throwing.
        if (i != 4) {
            return null;
        }
        return VAR_LINK_MIC_LAYOUT_SCENE_PAD_LANDSCAPE;
    }
}
