/*
 * Decodes one length-delimited protobuf message into an InstallmentOption and sizes it. Tag 200 is
 * tested before a switch that handles tags 1 to 6 and reads past all others. encodedSize adds the
 * tagged size of every field to the unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class InstallmentInfoAdapter2 extends ProtoAdapter
{
    @Override
    public final Object decode(final ProtoReader protoReader) {
        final InstallmentOption installmentOption = new InstallmentOption();
        // Token for endMessage; the loop ends when nextTag returns -1 at the end of this option's
        // bytes.
        final long beginMessage = protoReader.beginMessage();
        while (true) {
            final int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            }
            // Handled ahead of the switch; after this branch the loop simply goes round again.
            if (nextTag == 200) {
                installmentOption.da_info = ProtoAdapter.STRING.decode(protoReader);
            }
            else {
                switch (nextTag) {
                    default: {
                        // continue inside the switch restarts the while loop, not the switch, so
                        // each case reads exactly one value.
                        protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                        continue;
                    }
                    case 1: {
                        // The nested button is decoded by its own adapter and replaced if tag 1
                        // appears again.
                        installmentOption.button = ButtonInfo2.ADAPTER.decode(protoReader);
                        continue;
                    }
                    case 2: {
                        // tenure is kept as text, not as a number.
                        installmentOption.tenure = ProtoAdapter.STRING.decode(protoReader);
                        continue;
                    }
                    case 3: {
                        installmentOption.token = ProtoAdapter.STRING.decode(protoReader);
                        continue;
                    }
                    case 4: {
                        installmentOption.installment_plan_id = ProtoAdapter.STRING.decode(protoReader);
                        continue;
                    }
                    case 5: {
                        installmentOption.installment_option_id = ProtoAdapter.STRING.decode(protoReader);
                        continue;
                    }
                    case 6: {
                        installmentOption.payment_method_code = ProtoAdapter.STRING.decode(protoReader);
                        continue;
                    }
                }
            }
        }
        // Hands the token back so an outer decoder picks up after this option.
        protoReader.endMessage(beginMessage);
        return installmentOption;
    }
    
    @Override
    public final void encode(final ProtoWriter protoWriter, final Object o) {
    }
    
    @Override
    public final int encodedSize(final Object o) {
        final InstallmentOption installmentOption = (InstallmentOption)o;
        // Tag 200 needs a 2-byte key, so da_info "x" costs 2 + 1 + 1 = 4 bytes, while tenure "12"
        // under tag 2 costs 1 + 1 + 2 = 4. Null fields add 0.
        return ButtonInfo2.ADAPTER.encodedSizeWithTag(1, installmentOption.button) + ProtoAdapter.STRING.encodedSizeWithTag(2, installmentOption.tenure) + ProtoAdapter.STRING.encodedSizeWithTag(3, installmentOption.token) + ProtoAdapter.STRING.encodedSizeWithTag(4, installmentOption.installment_plan_id) + ProtoAdapter.STRING.encodedSizeWithTag(5, installmentOption.installment_option_id) + ProtoAdapter.STRING.encodedSizeWithTag(6, installmentOption.payment_method_code) + ProtoAdapter.STRING.encodedSizeWithTag(200, installmentOption.da_info) + installmentOption.unknownFields().size();
    }
    
    public InstallmentInfoAdapter2() {
        super(FieldEncoding.LENGTH_DELIMITED, InstallmentOption.class);
    }
}
