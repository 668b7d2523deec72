/*
 * Protobuf message of a nested ButtonInfo2 and six nullable strings; InstallmentInfoAdapter3
 * builds one of these through ADAPTER for each tag-2 entry of InstallmentInfo3.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class InstallmentOption extends Message<InstallmentOption, InstallmentOptionBuilder> {
    public static final ProtoAdapter<InstallmentOption> ADAPTER = new InstallmentInfoAdapter2();
    public ButtonInfo2 button;
    public String da_info;
    public String installment_option_id;
    public String installment_plan_id;
    public String payment_method_code;
    public String tenure;
    public String token;

    @Override // com.squareup.wire.Message
    public InstallmentOptionBuilder newBuilder() {
        return null;
    }

    public InstallmentOption() {
        // Starts with no unknown fields.
        super(ADAPTER, ByteString.EMPTY);
    }

}
