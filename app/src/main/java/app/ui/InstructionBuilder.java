package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type of Instruction2; it declares no fields, so build() makes an empty Instruction2.
 */
public final class InstructionBuilder extends Message.Builder<Instruction2, InstructionBuilder> {
    @Override
    public Instruction2 build() {
        return new Instruction2();
    }
}
