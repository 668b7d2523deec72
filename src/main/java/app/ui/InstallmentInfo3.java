/*
 * Protobuf message with a repeated InstallmentOption list on tag 2 and a nullable string on tag 1,
 * as InstallmentInfoAdapter3 in ADAPTER reads them.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class InstallmentInfo3 extends Message<InstallmentInfo3, InstallmentInfoBuilder> {
    public static final ProtoAdapter<InstallmentInfo3> ADAPTER = new InstallmentInfoAdapter3();
    /**
     * Decoding appends each tag-2 element to this list, so it is initialised here instead of left
     * null.
     */
    public List<InstallmentOption> installment_button = MutableLists.emptyList();
    public String payment_price_version_id;

    @Override // com.squareup.wire.Message
    public InstallmentInfoBuilder newBuilder() {
        return null;
    }

    public InstallmentInfo3() {
        super(ADAPTER, ByteString.EMPTY);
    }

}
