/*
 * Wire protobuf enum for an online link mic user's state, with wire numbers 0 to 2 that include an
 * explicit undefined value at 0. ADAPTER decodes through fromValue, and getValue gives the encoded
 * number.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum LinkMicOnlineUserState implements WireEnum {
    VAR_LINK_MIC_ONLINE_USER_STATE_UNDEFINED(0),
    VAR_LINK_MIC_ONLINE_USER_STATE_NORMAL(1),
    VAR_LINK_MIC_ONLINE_USER_STATE_PAUSED(2);

    public static final ProtoAdapter<LinkMicOnlineUserState> ADAPTER = new LinkMicOnlineUserStateAdapter();
    public final int value;

    @Override
    public int getValue() {
        return value;
    }

    /**
     * Checks 0, then 1, then 2 in turn. Any number outside 0 to 2 returns null, not the undefined
     * constant, so callers must handle null.
     */
    public static LinkMicOnlineUserState fromValue(int i) {
        if (i == 0) {
            return VAR_LINK_MIC_ONLINE_USER_STATE_UNDEFINED;
        }
        if (i == 1) {
            return VAR_LINK_MIC_ONLINE_USER_STATE_NORMAL;
        }
        if (i != 2) {
            return null;
        }
        return VAR_LINK_MIC_ONLINE_USER_STATE_PAUSED;
    }

    LinkMicOnlineUserState(int i) {
        this.value = i;
    }
}
