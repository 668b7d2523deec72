/*
 * Protocol buffer message on Wire with four nullable fields (uid, edition number, start and end
 * times), read and written only through the shared ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class EditionInfo extends Message<EditionInfo, EditionInfoBuilder> {
    public static final ProtoAdapter<EditionInfo> ADAPTER = new EditionInfoAdapter();
    public Integer edition_no;
    public Long end_time;
    public Long start_time;
    public String uid;

    public EditionInfo() {
        // Starts with no unknown fields, so encoding this object appends an empty tail.
        super(ADAPTER, ByteString.EMPTY);
    }

    public EditionInfoBuilder createBuilder() {
        return null;
    }

    @Override
    public Message.Builder newBuilder() {
        createBuilder();
        return null;
    }
}
