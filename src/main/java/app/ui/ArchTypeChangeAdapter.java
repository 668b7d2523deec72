/*
 * Converts ArchTypeChange to and from protobuf wire bytes. decode fills an ArchTypeChangeBuilder
 * tag by tag, encode writes tags 1 to 3 and then preserved unknown bytes, encodedSize must match
 * encode's byte count exactly, and redact copies the message with source redacted and unknown
 * fields dropped.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class ArchTypeChangeAdapter extends ProtoAdapter {
    public ArchTypeChangeAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ArchTypeChange.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader protoReader) {
        ArchTypeChangeBuilder archTypeChangeBuilder = new ArchTypeChangeBuilder();
        // The token from beginMessage must be passed to endMessage once nextTag reports -1, which
        // marks the end of this message.
        long j = protoReader.beginMessage();
        while (true) {
            int i = protoReader.nextTag();
            if (i != -1) {
                // Tags 1, 2 and 3 map to old arch type, new arch type and source; a repeated tag
                // overwrites the earlier value.
                if (i != 1) {
                    if (i != 2) {
                        if (i != 3) {
                            // Unrecognised tags are read with the raw adapter for their wire
                            // encoding and kept as unknown fields, so encode writes them back.
                            FieldEncoding fieldEncodingPeekFieldEncoding = protoReader.peekFieldEncoding();
                            Object objDecode = fieldEncodingPeekFieldEncoding.rawProtoAdapter().decode(protoReader);
                            archTypeChangeBuilder.addUnknownField(i, fieldEncodingPeekFieldEncoding, objDecode);
                        } else {
                            archTypeChangeBuilder.source = PipelineSource.ADAPTER.decode(protoReader);
                        }
                    } else {
                        try {
                            archTypeChangeBuilder.newArchType = ArchType.ADAPTER.decode(protoReader);
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // An unknown enum number is kept as a VARINT unknown field;
                            // newArchType stays null, so build fails unless another tag 2 brings a
                            // known value.
                            archTypeChangeBuilder.addUnknownField(i, FieldEncoding.VARINT, Long.valueOf(e.value));
                        }
                    }
                } else {
                    try {
                        archTypeChangeBuilder.oldArchType = ArchType.ADAPTER.decode(protoReader);
                    } catch (ProtoAdapter.EnumConstantNotFoundException e2) {
                        archTypeChangeBuilder.addUnknownField(i, FieldEncoding.VARINT, Long.valueOf(e2.value));
                    }
                }
            } else {
                protoReader.endMessage(j);
                return archTypeChangeBuilder.build();
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, Object obj) {
        ArchTypeChange archTypeChange = (ArchTypeChange) obj;
        ProtoAdapter<ArchType> protoAdapter = ArchType.ADAPTER;
        protoAdapter.encodeWithTag(protoWriter, 1, archTypeChange.old_arch_type);
        protoAdapter.encodeWithTag(protoWriter, 2, archTypeChange.new_arch_type);
        PipelineSource.ADAPTER.encodeWithTag(protoWriter, 3, archTypeChange.source);
        // Unknown fields go last, after the known tags, as raw bytes already in wire form.
        protoWriter.writeBytes(archTypeChange.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object obj) {
        ArchTypeChange archTypeChange = (ArchTypeChange) obj;
        ProtoAdapter<ArchType> protoAdapter = ArchType.ADAPTER;
        // Summed in a different order than encode writes, with the same total; must stay in step
        // with encode when fields change.
        return protoAdapter.encodedSizeWithTag(2, archTypeChange.new_arch_type) + protoAdapter.encodedSizeWithTag(1, archTypeChange.old_arch_type) + PipelineSource.ADAPTER.encodedSizeWithTag(3, archTypeChange.source) + archTypeChange.unknownFields().size();
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object redact(Object obj) {
        ArchTypeChangeBuilder archTypeChangeBuilderNewBuilder = ((ArchTypeChange) obj).newBuilder();
        // Only source goes through redact; the arch type enums are copied as they are.
        archTypeChangeBuilderNewBuilder.source = PipelineSource.ADAPTER.redact(archTypeChangeBuilderNewBuilder.source);
        archTypeChangeBuilderNewBuilder.clearUnknownFields();
        return archTypeChangeBuilderNewBuilder.build();
    }
}
