/*
 * Wire message with one optional Boolean, is_preview, which ProtoPreviewFlagAdapter writes at tag
 * 1; ImageInfo holds one as subscription_info. newBuilder returns null, so the field is set
 * directly.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ProtoPreviewFlag extends Message<ProtoPreviewFlag, ProtoPreviewFlagBuilder> {
    public static final ProtoAdapter<ProtoPreviewFlag> ADAPTER = new ProtoPreviewFlagAdapter();
    public Boolean is_preview;

    public ProtoPreviewFlag() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public ProtoPreviewFlagBuilder createBuilder() {
        return null;
    }

    // Builders are not supported for this message.
    @Override
    public Message.Builder newBuilder() {
        createBuilder();
        return null;
    }
}
