/*
 * ProtoAdapter that turns LinkRtcStateChangeContext2 into protobuf bytes and back. encodedSize and
 * encode go through the six fields in tag order 1 to 6 via the nested adapters, then append the
 * raw unknown-field bytes, so both must list the same fields. decode reads tagged fields in any
 * order into a LinkRtcStateChangeContextBuilder and calls build(), which rejects input missing a
 * required field. redact returns a copy with nested messages redacted and unknown fields removed.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkRtcStateChangeContextAdapter extends ProtoAdapter<LinkRtcStateChangeContext2> {
    public LinkRtcStateChangeContextAdapter() {
        // LENGTH_DELIMITED means a length prefix is written whenever this message is nested inside
        // another message.
        super(FieldEncoding.LENGTH_DELIMITED, LinkRtcStateChangeContext2.class);
    }

    @Override
    public int encodedSize(LinkRtcStateChangeContext2 value) {
        // Must equal the bytes encode writes: each field's tag, length and payload, plus the
        // unknown fields verbatim. A mismatch would corrupt the length prefix of an enclosing
        // message.
        return LinkStateModel.ADAPTER.encodedSizeWithTag(1, value.all_link_state)
        + LinkStateModel.ADAPTER.encodedSizeWithTag(2, value.inner_arch_link_state)
        + LinkStateModel.ADAPTER.encodedSizeWithTag(3, value.cross_arch_link_state)
        + LinkRtcState.ADAPTER.encodedSizeWithTag(4, value.new_rtc_state)
        + LinkRtcState.ADAPTER.encodedSizeWithTag(5, value.old_rtc_state)
        + SdkLinkRtcEvent.ADAPTER.encodedSizeWithTag(6, value.trigger_source)
        + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LinkRtcStateChangeContext2 value) throws IOException {
        LinkStateModel.ADAPTER.encodeWithTag(writer, 1, value.all_link_state);
        LinkStateModel.ADAPTER.encodeWithTag(writer, 2, value.inner_arch_link_state);
        LinkStateModel.ADAPTER.encodeWithTag(writer, 3, value.cross_arch_link_state);
        LinkRtcState.ADAPTER.encodeWithTag(writer, 4, value.new_rtc_state);
        LinkRtcState.ADAPTER.encodeWithTag(writer, 5, value.old_rtc_state);
        SdkLinkRtcEvent.ADAPTER.encodeWithTag(writer, 6, value.trigger_source);
        // Unknown fields go out after the known ones, preserving tags that this class does not
        // model.
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public LinkRtcStateChangeContext2 decode(ProtoReader reader) throws IOException {
        LinkRtcStateChangeContextBuilder builder = new LinkRtcStateChangeContextBuilder();
        // beginMessage and endMessage must pair with the same token; nextTag returns -1 once this
        // message's bytes are used up.
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
                // A repeated tag overwrites the earlier builder value, so the last occurrence
                // wins.
                case 1: builder.allLinkState = LinkStateModel.ADAPTER.decode(reader); break;
                case 2: builder.innerArchLinkState = LinkStateModel.ADAPTER.decode(reader); break;
                case 3: builder.crossArchLinkState = LinkStateModel.ADAPTER.decode(reader); break;
                case 4: builder.newRtcState = LinkRtcState.ADAPTER.decode(reader); break;
                case 5: builder.oldRtcState = LinkRtcState.ADAPTER.decode(reader); break;
                // An enum number with no matching constant is kept as a varint unknown field so it
                // survives re-encoding. triggerSource then stays null, and build() rejects the
                // message unless another tag 6 supplies a known value.
                case 6: try {
                    builder.triggerSource = SdkLinkRtcEvent.ADAPTER.decode(reader);
                } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                    builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                } break;
                default: {
                    // Any other tag is read in its own wire encoding and stored raw among the
                    // builder's unknown fields.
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
    public LinkRtcStateChangeContext2 redact(LinkRtcStateChangeContext2 value) {
        // trigger_source is an enum and is copied unchanged. Only the five nested messages go
        // through their adapters' redact, and unknown fields are dropped.
        LinkRtcStateChangeContextBuilder builder = value.newBuilder();
        builder.allLinkState = LinkStateModel.ADAPTER.redact(builder.allLinkState);
        builder.innerArchLinkState = LinkStateModel.ADAPTER.redact(builder.innerArchLinkState);
        builder.crossArchLinkState = LinkStateModel.ADAPTER.redact(builder.crossArchLinkState);
        builder.newRtcState = LinkRtcState.ADAPTER.redact(builder.newRtcState);
        builder.oldRtcState = LinkRtcState.ADAPTER.redact(builder.oldRtcState);
        builder.clearUnknownFields();
        return builder.build();
    }
}
