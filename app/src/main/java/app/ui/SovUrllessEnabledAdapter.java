/*
 * Encodes SovUrllessEnabled as a protobuf message with Wire: its lone boolean is varint field 1,
 * and any bytes in unknownFields are copied after it on write.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class SovUrllessEnabledAdapter extends ProtoAdapter<SovUrllessEnabled> {
    public SovUrllessEnabledAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, SovUrllessEnabled.class);
    }

    @Override
    public final int encodedSize(SovUrllessEnabled sovUrllessEnabled) {
        // A null flag contributes 0 bytes and a set flag 2, so an instance fresh from the
        // constructor measures 0.
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, sovUrllessEnabled.is_sov_urlless_enabled) + sovUrllessEnabled.unknownFields().size();
    }

    @Override
    public final SovUrllessEnabled decode(ProtoReader protoReader) throws IOException {
        SovUrllessEnabled sovUrllessEnabled = new SovUrllessEnabled();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                if (nextTag == 1) {
                    sovUrllessEnabled.is_sov_urlless_enabled = ProtoAdapter.BOOL.decode(protoReader);
                } else {
                    // Every other tag is read with the adapter for its wire encoding and dropped,
                    // which keeps the reader aligned on the next tag.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                }
            } else {
                // Closing with the token from beginMessage ends this message's bounds in the
                // reader.
                protoReader.endMessage(beginMessage);
                return sovUrllessEnabled;
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, SovUrllessEnabled sovUrllessEnabled) throws IOException {
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 1, sovUrllessEnabled.is_sov_urlless_enabled);
        protoWriter.writeBytes(sovUrllessEnabled.unknownFields());
    }
}
