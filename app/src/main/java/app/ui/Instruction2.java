/*
 * Holds the three fields of one protobuf message as public mutable fields, each null until decoded
 * or set; the shared ADAPTER reads it, and every instance starts with no unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class Instruction2 extends Message<Instruction2, InstructionBuilder> {
    public static final ProtoAdapter<Instruction2> ADAPTER = new InstructionAdapter();
    public String instruction;
    public Integer instruction_type;
    public String order_detail_show_txt;

    public Instruction2() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public final InstructionBuilder newTypedBuilder() {
        return null;
    }

    @Override
    public Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }
}
