/*
 * Converts BcmStandardEvent to and from protobuf bytes, where fields 1 and 2 are string-to-string
 * maps. decode gathers entries into a BcmStandardEventBuilder and calls build at the end. encode
 * and encodedSize go through the same two map adapters and then append the unknown-field bytes.
 * The two methods must stay in step for writers that size a message before writing it.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.util.Map;

import multiverse.data.proto.BcmStandardEvent;

public final class BcmStandardEventAdapter extends ProtoAdapter<BcmStandardEvent> {
    /**
     * A map adapter treats each entry as its own length-delimited record, so one map field appears
     * on the wire as many tag-1 or tag-2 records.
     */
    public final ProtoAdapter<Map<String, String>> trackParamAdapter = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

    public final ProtoAdapter<Map<String, String>> chainParamAdapter = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

    public BcmStandardEventAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, BcmStandardEvent.class);
    }

    @Override
    public final BcmStandardEvent decode(ProtoReader reader) {
        BcmStandardEventBuilder builder = new BcmStandardEventBuilder();
        long token = reader.beginMessage();

        while (true) {
            int tag = reader.nextTag();
            if (tag != -1) {
                if (tag != 1) {
                    if (tag != 2) {
                        FieldEncoding encoding = reader.peekFieldEncoding();
                        ProtoAdapter rawAdapter = encoding.rawProtoAdapter();
                        // Unrecognised fields are kept on the builder so that encode can write
                        // them back through unknownFields.
                        builder.addUnknownField(tag, encoding, rawAdapter.decode(reader));
                    } else {
                        Map chainParams = builder.chainParams;
                        Map decoded = this.chainParamAdapter.decode(reader);
                        // Each record decodes to a one-entry map that putAll merges in; a key seen
                        // twice keeps its last value.
                        chainParams.putAll(decoded);
                    }
                } else {
                    Map trackParams = builder.trackParams;
                    Map decoded = this.trackParamAdapter.decode(reader);
                    trackParams.putAll(decoded);
                }
            } else {
                reader.endMessage(token);
                return builder.build();
            }
        }
    }

    @Override
    public final void encode(ProtoWriter writer, BcmStandardEvent event) {
        this.trackParamAdapter.encodeWithTag(writer, 1, event.track_param);
        this.chainParamAdapter.encodeWithTag(writer, 2, event.chain_param);
        writer.writeBytes(event.unknownFields());
    }

    @Override
    public final int encodedSize(BcmStandardEvent event) {
        return this.trackParamAdapter.encodedSizeWithTag(1, event.track_param) + this.chainParamAdapter.encodedSizeWithTag(2, event.chain_param) + event.unknownFields().size();
    }
}
