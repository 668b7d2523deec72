package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type of ProtoPreviewFlag; it declares no fields, so build() makes an empty ProtoPreviewFlag.
 */
public final class ProtoPreviewFlagBuilder extends Message.Builder<ProtoPreviewFlag, ProtoPreviewFlagBuilder> {
    @Override
    public ProtoPreviewFlag build() {
        return new ProtoPreviewFlag();
    }
}
