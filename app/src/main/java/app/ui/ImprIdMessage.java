/*
 * Holds impr_id, written on the wire as string tag 2, and registers the shared ImprIdAdapter with
 * the Message base at construction.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ImprIdMessage extends Message<ImprIdMessage, ImprIdBuilder> {
    public static final ProtoAdapter<ImprIdMessage> ADAPTER = new ImprIdAdapter();
    public String impr_id;

    public ImprIdMessage() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public ImprIdBuilder newBuilder() {
        return null;
    }
}
