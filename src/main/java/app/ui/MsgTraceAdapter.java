/*
 * Wire ProtoAdapter for the MsgTrace message, which carries a metrics map from int32 keys to int64
 * values on tag 1 and a LinkMicStateType enum on tag 2. decode collects both into a
 * MsgTraceBuilder, whose metrics map starts empty and gains entries as map fields arrive. encode
 * and encodedSize cover the same two tags plus the retained unknown bytes, in the same order.
 */
package app.ui;

import com.bytedance.im.core.proto.MsgTrace;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.util.Map;

public final class MsgTraceAdapter extends ProtoAdapter {
    /**
     * Built once per adapter and reused for both reading and writing. Each decode call on it
     * yields the entries carried by one occurrence of tag 1.
     */
    public final ProtoAdapter<Map<Integer, Long>> metricsAdapter;

    public MsgTraceAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, MsgTrace.class);
        this.metricsAdapter = ProtoAdapter.newMapAdapter(ProtoAdapter.INT32, ProtoAdapter.INT64);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader protoReader) {
        MsgTraceBuilder msgTraceBuilder = new MsgTraceBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                if (nextTag != 1) {
                    if (nextTag != 2) {
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        msgTraceBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                    } else {
                        // An enum number not known to LinkMicStateType raises
                        // EnumConstantNotFoundException. The raw number is then kept as an unknown
                        // varint under tag 2, so re-encoding preserves it, while path keeps
                        // whatever it held before.
                        try {
                            msgTraceBuilder.path = LinkMicStateType.ADAPTER.decode(protoReader);
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            msgTraceBuilder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                        }
                    }
                } else {
                    // Each occurrence of tag 1 merges its entries into the builder's map. A
                    // repeated key overwrites the earlier value, so the last one wins.
                    msgTraceBuilder.metrics.putAll(this.metricsAdapter.decode(protoReader));
                }
            } else {
                protoReader.endMessage(beginMessage);
                return msgTraceBuilder.build();
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, Object obj) {
        MsgTrace msgTrace = (MsgTrace) obj;
        // Writes metrics first, then path, then the unknown bytes, matching the sum in
        // encodedSize.
        this.metricsAdapter.encodeWithTag(protoWriter, 1, msgTrace.metrics);
        LinkMicStateType.ADAPTER.encodeWithTag(protoWriter, 2, msgTrace.path);
        protoWriter.writeBytes(msgTrace.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object obj) {
        MsgTrace msgTrace = (MsgTrace) obj;
        return this.metricsAdapter.encodedSizeWithTag(1, msgTrace.metrics) + LinkMicStateType.ADAPTER.encodedSizeWithTag(2, msgTrace.path) + msgTrace.unknownFields().size();
    }
}
