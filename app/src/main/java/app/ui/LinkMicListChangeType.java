/*
 * Names which link-mic list changed, whether linked, applied, invited or content position, as
 * protobuf numbers 1 to 4, with 0 meaning none. Encoding reads value through getValue, and
 * decoding goes through ADAPTER into fromValue.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum LinkMicListChangeType implements WireEnum {
    VAR_LINK_MIC_LIST_CHANGE_TYPE_NONE(0),
    VAR_LINK_MIC_LIST_CHANGE_TYPE_LINKED_LIST(1),
    VAR_LINK_MIC_LIST_CHANGE_TYPE_APPLIED_LIST(2),
    VAR_LINK_MIC_LIST_CHANGE_TYPE_INVITED_LIST(3),
    VAR_LINK_MIC_LIST_CHANGE_TYPE_CONTENT_POSITION_LIST(4);

    public static final ProtoAdapter<LinkMicListChangeType> ADAPTER = new LinkMicListChangeTypeAdapter();
    public final int value;

    @Override
    public int getValue() {
        return this.value;
    }

    public static LinkMicListChangeType fromValue(int value) {
        if (value == 0) {
            return VAR_LINK_MIC_LIST_CHANGE_TYPE_NONE;
        }
        if (value == 1) {
            return VAR_LINK_MIC_LIST_CHANGE_TYPE_LINKED_LIST;
        }
        if (value == 2) {
            return VAR_LINK_MIC_LIST_CHANGE_TYPE_APPLIED_LIST;
        }
        if (value == 3) {
            return VAR_LINK_MIC_LIST_CHANGE_TYPE_INVITED_LIST;
        }
        // Numbers 0 to 3 were returned above; only 4 passes this check, so 5 or -1 yields null
        // rather than falling back to NONE.
        if (value != 4) {
            return null;
        }
        return VAR_LINK_MIC_LIST_CHANGE_TYPE_CONTENT_POSITION_LIST;
    }

    private LinkMicListChangeType(int value) {
        this.value = value;
    }
}
