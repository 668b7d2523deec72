/*
 * Maps the wire numbers 0 to 4 to five enum constants and back for the Wire protobuf library. The
 * constructor stores each constant's number, getValue returns it, and fromValue turns a number
 * into its constant. ADAPTER is the ProtoAdapter that Wire uses to read and write this type.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum LinkMicDroppedImType implements WireEnum {
    VAR_LINK_MIC_DROPPED_IM_TYPE_UNKNOWN(0),
    VAR_LINK_MIC_DROPPED_IM_TYPE_INVITE_GROUP(1),
    VAR_LINK_MIC_DROPPED_IM_TYPE_REPLY_GROUP(2),
    VAR_LINK_MIC_DROPPED_IM_TYPE_APPLY_GROUP(3),
    VAR_LINK_MIC_DROPPED_IM_TYPE_PERMIT_GROUP(4);
    
    public static final ProtoAdapter<LinkMicDroppedImType> ADAPTER = new LinkMicDroppedImTypeAdapter();
    public final int value;

    private LinkMicDroppedImType(int i) {
        this.value = i;
    }

    @Override // com.squareup.wire.WireEnum
    public int getValue() {
        return this.value;
    }

    public static LinkMicDroppedImType fromValue(int i) {
        if (i == 0) {
            return VAR_LINK_MIC_DROPPED_IM_TYPE_UNKNOWN;
        }
        if (i == 1) {
            return VAR_LINK_MIC_DROPPED_IM_TYPE_INVITE_GROUP;
        }
        if (i == 2) {
            return VAR_LINK_MIC_DROPPED_IM_TYPE_REPLY_GROUP;
        }
        if (i == 3) {
            return VAR_LINK_MIC_DROPPED_IM_TYPE_APPLY_GROUP;
        }
        // Any number outside 0 to 4, negative ones included, gives null rather than an exception,
        // so callers must check the result before using it.
        if (i != 4) {
            return null;
        }
        return VAR_LINK_MIC_DROPPED_IM_TYPE_PERMIT_GROUP;
    }
}
