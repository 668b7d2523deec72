/*
 * ProtoAdapter for LinkStateModel, with state as tag 1 and rtc_state as tag 2. encode writes them
 * in that order, followed by the unknown-field bytes. decode reads them in any order into a
 * LinkStateModelBuilder, whose build() rejects input missing either field. redact keeps state,
 * passes rtc_state to its own adapter and drops unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkStateModelAdapter extends ProtoAdapter<LinkStateModel> {
    public LinkStateModelAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkStateModel.class);
    }

    @Override
    public int encodedSize(LinkStateModel value) {
        // Has to agree byte for byte with encode, since an enclosing message uses this value as
        // the length prefix.
        return LinkState6.ADAPTER.encodedSizeWithTag(1, value.state)
        + LinkRtcState.ADAPTER.encodedSizeWithTag(2, value.rtc_state)
        + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LinkStateModel value) throws IOException {
        LinkState6.ADAPTER.encodeWithTag(writer, 1, value.state);
        LinkRtcState.ADAPTER.encodeWithTag(writer, 2, value.rtc_state);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public LinkStateModel decode(ProtoReader reader) throws IOException {
        LinkStateModelBuilder builder = new LinkStateModelBuilder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
                // An unrecognised state number becomes a varint unknown field so re-encoding keeps
                // it. state then stays null unless a later tag 1 is known, and build() fails.
                case 1: try {
                    builder.state = LinkState6.ADAPTER.decode(reader);
                } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                    builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                } break;
                // A repeated tag replaces the previous value.
                case 2: builder.rtcState = LinkRtcState.ADAPTER.decode(reader); break;
                default: {
                    // Unmodelled tags are read in their own wire encoding and kept as unknown
                    // fields.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }
        reader.endMessage(token);
        return builder.build();
    }

    @Override
    public LinkStateModel redact(LinkStateModel value) {
        LinkStateModelBuilder builder = value.newBuilder();
        builder.rtcState = LinkRtcState.ADAPTER.redact(builder.rtcState);
        // Unknown fields are cleared so redacted output carries only the two modelled fields.
        builder.clearUnknownFields();
        return builder.build();
    }
}
