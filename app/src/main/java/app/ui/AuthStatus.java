/*
 * Plain message holding two optional int32 values; AuthStatusAdapter, stored in ADAPTER, moves
 * them to and from protobuf bytes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class AuthStatus extends Message<AuthStatus, AuthStatusBuilder> {
    public static final ProtoAdapter<AuthStatus> ADAPTER = new AuthStatusAdapter();

    /**
     * Field 1 on the wire; it stays null when the bytes lack it.
     */
    public Integer auth_status;
    public Integer auth_type;

    public AuthStatus() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }

    public AuthStatusBuilder newTypedBuilder() {
        return null;
    }
}
