/*
 * Serializes MixInfo2 to protobuf and back using tags 1 mix_id, 2 name, 3 index (int32), 4 icon
 * (nested ImageModel2), 5 item_total (int64), 6 name_in_review and 7 is_default_name (bool).
 * encode writes the fields in tag order followed by unknown fields. encodedSize adds up the same
 * seven tags, so it agrees with what encode writes. decode maps each tag back to its field.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class MixInfoAdapter extends ProtoAdapter<MixInfo2> {
    public MixInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, MixInfo2.class);
    }

    public void encode(ProtoWriter writer, MixInfo2 value) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.mix_id);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
        // INT32 uses plain varints, so a negative index takes 10 bytes while 0 to 127 takes 1.
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.index);
        // The icon is written as a length-delimited nested message through ImageModel2.ADAPTER.
        ImageModel2.ADAPTER.encodeWithTag(writer, 4, value.icon);
        ProtoAdapter.INT64.encodeWithTag(writer, 5, value.item_total);
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.name_in_review);
        ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.is_default_name);
        // Appends unknown fields after all known tags. Instances built by this decode have none,
        // because unknown tags are skipped.
        writer.writeBytes(value.unknownFields());
    }

    public int encodedSize(MixInfo2 value) {
        // Example: mix_id "ab", index 5 and is_default_name true, with the rest null, give (1+1+2)
        // + (1+1) + (1+1) = 8 bytes.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.mix_id) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name) + ProtoAdapter.INT32.encodedSizeWithTag(3, value.index) + ImageModel2.ADAPTER.encodedSizeWithTag(4, value.icon) + ProtoAdapter.INT64.encodedSizeWithTag(5, value.item_total) + ProtoAdapter.STRING.encodedSizeWithTag(6, value.name_in_review) + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.is_default_name) + value.unknownFields().size();
    }

    public MixInfo2 decode(ProtoReader reader) {
        MixInfo2 mixInfo2 = new MixInfo2();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag != -1) {
                // Fields may arrive in any order, and a repeated tag overwrites the earlier value,
                // so the last one wins. Each case continues straight to the next tag.
                switch (tag) {
                    case 1:
                        mixInfo2.mix_id = ProtoAdapter.STRING.decode(reader);
                        continue;
                    case 2:
                        mixInfo2.name = ProtoAdapter.STRING.decode(reader);
                        continue;
                    case 3:
                        mixInfo2.index = ProtoAdapter.INT32.decode(reader);
                        continue;
                    case 4:
                        // ImageModel2.ADAPTER limits its read to the nested message's length, so
                        // the outer loop picks up at the following tag.
                        mixInfo2.icon = ImageModel2.ADAPTER.decode(reader);
                        continue;
                    case 5:
                        mixInfo2.item_total = ProtoAdapter.INT64.decode(reader);
                        continue;
                    case 6:
                        mixInfo2.name_in_review = ProtoAdapter.STRING.decode(reader);
                        continue;
                    case 7:
                        mixInfo2.is_default_name = ProtoAdapter.BOOL.decode(reader);
                        continue;
                    default:
                        // Unknown tags are read with the adapter for their wire encoding and the
                        // value is not kept, so unknownFields stays empty.
                        reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                        continue;
                }
            } else {
                // Closes the message opened by beginMessage with the same token before the
                // instance is returned.
                reader.endMessage(token);
                return mixInfo2;
            }
        }
    }
}
