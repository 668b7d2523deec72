/*
 * Converts ParallelBranch to and from protobuf wire format with Wire's reader and writer. decode
 * fills a ParallelBranchBuilder tag by tag and only calls build at the end of the message, so
 * input missing either id fails there rather than yielding a partial object. encode writes tag 1,
 * then tag 2, then the saved unknown bytes, and encodedSize must add up exactly those same parts.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class ParallelBranchAdapter extends ProtoAdapter<ParallelBranch> {
    public ParallelBranchAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ParallelBranch.class);
    }

    @Override
    public final ParallelBranch decode(ProtoReader reader) {
        ParallelBranchBuilder builder = new ParallelBranchBuilder();
        long beginMessage = reader.beginMessage();
        while (true) {
            // nextTag gives -1 once this message's bytes are used up. Tags may arrive in any
            // order, and a repeated tag overwrites the earlier value in the builder.
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                reader.endMessage(beginMessage);
                return builder.build();
            } else if (nextTag == 1) {
                builder.parallelStateId = ProtoAdapter.INT64.decode(reader);
            } else if (nextTag != 2) {
                // Any tag other than 1 or 2 is kept as raw bytes under its own number and
                // encoding, so encode can append it unchanged.
                FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
            } else {
                builder.branchId = ProtoAdapter.INT64.decode(reader);
            }
        }
    }

    @Override
    public final int encodedSize(ParallelBranch dg) {
        ParallelBranch dg2 = dg;
        // Each id costs one key byte plus its varint. Example: ids 3 and 5 take 2 bytes each,
        // giving 4 before the unknown-field bytes are added.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, dg2.parallel_state_id) + ProtoAdapter.INT64.encodedSizeWithTag(2, dg2.branch_id) + dg2.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, ParallelBranch dg) {
        ParallelBranch dg2 = dg;
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, dg2.parallel_state_id);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 2, dg2.branch_id);
        protoWriter.writeBytes(dg2.unknownFields());
    }

    @Override
    public final ParallelBranch redact(ParallelBranch dg) {
        // Only the unknown fields are dropped and both ids are kept. build runs again, so its
        // required-field check still applies.
        ParallelBranchBuilder newBuilder = dg.newBuilder();
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
