/*
 * Wire message for a jump record whose three public fields JumpInfoAdapter assigns directly while
 * decoding; any field missing from the input stays null.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class JumpInfo extends Message<JumpInfo, JumpInfoBuilder> {
    public static final ProtoAdapter<JumpInfo> ADAPTER = new JumpInfoAdapter();
    public String da_info;
    public Integer jump_action;
    public String schema;

    public JumpInfo() {
        super(JumpInfo.ADAPTER, ByteString.EMPTY);
    }

    @Override
    public JumpInfoBuilder newBuilder() {
        return null;
    }

}
