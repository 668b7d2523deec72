/*
 * Ties five enum constants to the integers 0 to 4 for Wire protobuf encoding. getValue returns the
 * number stored by the constructor, and fromValue does the reverse lookup through a chain of
 * equality tests. ADAPTER is the shared ProtoAdapter instance for this type.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum LinkMicImSubType2 implements WireEnum {
    VAR_LINK_MIC_IM_SUB_TYPE_NONE(0),
    VAR_LINK_MIC_IM_SUB_TYPE_MODERATOR_INVITE(1),
    VAR_LINK_MIC_IM_SUB_TYPE_MODERATOR_CANCEL_INVITE(2),
    VAR_LINK_MIC_IM_SUB_TYPE_MODERATOR_REPLY(3),
    VAR_LINK_MIC_IM_SUB_TYPE_MODERATOR_PERMIT(4);
    
    public static final ProtoAdapter<LinkMicImSubType2> ADAPTER = new LinkMicImSubType2Adapter();
    public final int value;

    private LinkMicImSubType2(int i) {
        this.value = i;
    }

    @Override // com.squareup.wire.WireEnum
    public int getValue() {
        return this.value;
    }

    public static LinkMicImSubType2 fromValue(int i) {
        if (i == 0) {
            return VAR_LINK_MIC_IM_SUB_TYPE_NONE;
        }
        if (i == 1) {
            return VAR_LINK_MIC_IM_SUB_TYPE_MODERATOR_INVITE;
        }
        if (i == 2) {
            return VAR_LINK_MIC_IM_SUB_TYPE_MODERATOR_CANCEL_INVITE;
        }
        if (i == 3) {
            return VAR_LINK_MIC_IM_SUB_TYPE_MODERATOR_REPLY;
        }
        // Any value not handled above, such as 5 or -1, ends here and gives null, so a caller that
        // dereferences the result needs its own null check.
        if (i != 4) {
            return null;
        }
        return VAR_LINK_MIC_IM_SUB_TYPE_MODERATOR_PERMIT;
    }
}
