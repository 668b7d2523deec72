/*
 * Link states numbered 0 to 4 for protobuf, with 0 as CLOSE and 1 as IDLE, so a zero number
 * decodes to CLOSE. ADAPTER is LinkStateAdapter2, which decodes through fromValue.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum LinkState6 implements WireEnum {
    VAR_LINK_STATE_CLOSE(0),
    VAR_LINK_STATE_IDLE(1),
    VAR_LINK_STATE_WAIT(2),
    VAR_LINK_STATE_CONNECTING(3),
    VAR_LINK_STATE_LINKED(4);

    public static final ProtoAdapter<LinkState6> ADAPTER = new LinkStateAdapter2();
    public final int value;

    @Override
    public int getValue() {
        return this.value;
    }

    public static LinkState6 fromValue(int value) {
        if (value == 0) {
            return VAR_LINK_STATE_CLOSE;
        }
        if (value == 1) {
            return VAR_LINK_STATE_IDLE;
        }
        if (value == 2) {
            return VAR_LINK_STATE_WAIT;
        }
        if (value == 3) {
            return VAR_LINK_STATE_CONNECTING;
        }
        // Numbers 0 to 3 were returned earlier, so only 4 reaches LINKED, and anything else, such
        // as 5, yields null.
        if (value != 4) {
            return null;
        }
        return VAR_LINK_STATE_LINKED;
    }

    private LinkState6(int value) {
        this.value = value;
    }
}
