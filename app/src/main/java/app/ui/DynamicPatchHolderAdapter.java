/*
 * Encodes DynamicPatchHolder as a protobuf message whose tag 1 is a nested PatchData, relying on
 * PatchData.ADAPTER for the inner bytes. Size and encode must stay in step because the size
 * becomes the length prefix.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class DynamicPatchHolderAdapter extends ProtoAdapter<DynamicPatchHolder> {
    public DynamicPatchHolderAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, DynamicPatchHolder.class);
    }

    @Override
    public final int encodedSize(DynamicPatchHolder value) {
        DynamicPatchHolder holder = value;
        // A PatchData of 9 bytes yields 1 key byte + 1 length byte + 9 = 11.
        int encodedSizeWithTag = PatchData.ADAPTER.encodedSizeWithTag(1, holder.dynamic_patch);
        return holder.unknownFields().size() + encodedSizeWithTag;
    }

    @Override
    public final void encode(ProtoWriter writer, DynamicPatchHolder value) throws IOException {
        DynamicPatchHolder holder = value;
        PatchData.ADAPTER.encodeWithTag(writer, 1, holder.dynamic_patch);
        writer.writeBytes(holder.unknownFields());
    }

    @Override
    public final DynamicPatchHolder decode(ProtoReader reader) throws IOException {
        DynamicPatchHolder holder = new DynamicPatchHolder();
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            switch (nextTag) {
                case -1:
                    reader.endMessage(beginMessage);
                    return holder;
                case 1:
                    // A second tag 1 replaces the first PatchData rather than merging with it.
                    holder.dynamic_patch = PatchData.ADAPTER.decode(reader);
                    break;
                default:
                    // Unknown fields are skipped by wire type and not retained.
                    reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                    break;
            }
        }
    }
}
