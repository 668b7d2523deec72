/*
 * Reads the Instruction2 protobuf message with Wire, mapping tag 1 to the int32 instruction_type
 * and tags 2 and 3 to the strings instruction and order_detail_show_txt. encodedSize sums the
 * tagged size of each field plus any unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class InstructionAdapter extends ProtoAdapter<Instruction2> {
    public InstructionAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, Instruction2.class);
    }

    @Override
    public final int encodedSize(Instruction2 instruction2) {
        // Null fields add zero bytes; for example, instruction_type 5 with both strings null gives
        // 1 key byte plus 1 varint byte, 2 in all.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, instruction2.instruction_type) + ProtoAdapter.STRING.encodedSizeWithTag(2, instruction2.instruction) + ProtoAdapter.STRING.encodedSizeWithTag(3, instruction2.order_detail_show_txt) + instruction2.unknownFields().size();
    }

    @Override
    public final Instruction2 decode(ProtoReader protoReader) throws IOException {
        Instruction2 instruction2 = new Instruction2();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                if (nextTag == 1) {
                    instruction2.instruction_type = ProtoAdapter.INT32.decode(protoReader);
                } else if (nextTag == 2) {
                    instruction2.instruction = ProtoAdapter.STRING.decode(protoReader);
                } else if (nextTag != 3) {
                    // Any other tag is read with the adapter for its peeked wire encoding and its
                    // value dropped, so decoded instances keep empty unknown fields.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                } else {
                    instruction2.order_detail_show_txt = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                protoReader.endMessage(beginMessage);
                return instruction2;
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Instruction2 instruction2) throws IOException {
    }
}
