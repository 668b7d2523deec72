/*
 * Wire protobuf message with a RichText description, an integer type and a da_info string;
 * DescriptionInfoAdapter2 fills these public fields on decode and reads them on encode, and null
 * means absent.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class DescriptionInfo
extends Message<DescriptionInfo, DescriptionInfoBuilder> {

    public static final ProtoAdapter<DescriptionInfo> ADAPTER = new DescriptionInfoAdapter2();

    public RichText description_text;
    public Integer type;
    public String da_info;

    public DescriptionInfo( ) {
        super(ADAPTER, ByteString.EMPTY);
    }

    // Builders are not supported; always returns null.
    @Override
    public DescriptionInfoBuilder newBuilder() {
        return null;
    }
}
