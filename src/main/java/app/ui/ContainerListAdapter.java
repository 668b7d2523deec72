/*
 * Reads and writes ContainerListMessage: a list of 64-bit ids under tag 1 and a required source
 * string under tag 2, using the Wire protobuf runtime. decode gathers fields into a
 * ContainerListBuilder, and encode and encodedSize mirror each other. redact rebuilds a copy with
 * the unknown fields removed.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ContainerListAdapter extends ProtoAdapter<ContainerListMessage> {
    public ContainerListAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ContainerListMessage.class);
    }

    @Override
    public ContainerListMessage decode(ProtoReader protoReader) throws IOException {
        ContainerListBuilder containerListBuilder = new ContainerListBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return containerListBuilder.build();
            } else if (nextTag != 1) {
                if (nextTag != 2) {
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    containerListBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    containerListBuilder.source = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                // Each tag-1 read appends one id, so ids keep their wire order and accumulate
                // rather than overwrite; for example, reads of 5 then 9 give [5, 9].
                containerListBuilder.containers.add(ProtoAdapter.INT64.decode(protoReader));
            }
        }
    }

    @Override
    public void encode(ProtoWriter protoWriter, ContainerListMessage containerListMessage) throws IOException {
        // The list is written packed: one tag-1 header and byte length, followed by all ids as
        // varints.
        ProtoAdapter.INT64.asPacked().encodeWithTag(protoWriter, 1, containerListMessage.containers);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, containerListMessage.source);
        protoWriter.writeBytes(containerListMessage.unknownFields());
    }

    @Override
    public int encodedSize(ContainerListMessage containerListMessage) {
        // Uses the same packed adapter as encode so the computed length matches the bytes written.
        return ProtoAdapter.INT64.asPacked().encodedSizeWithTag(1, containerListMessage.containers) + ProtoAdapter.STRING.encodedSizeWithTag(2, containerListMessage.source) + containerListMessage.unknownFields().size();
    }

    @Override
    public ContainerListMessage redact(ContainerListMessage containerListMessage) {
        ContainerListBuilder newBuilder = containerListMessage.newBuilder();
        // Redaction here only drops unknown fields; the ids and source are kept.
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
