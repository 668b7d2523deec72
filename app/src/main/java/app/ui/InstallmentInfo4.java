/*
 * Wire protobuf message holding a String, a TemplateText2 and an Integer as public, mutable fields
 * that stay null until set. The constructor binds the static ADAPTER and an empty unknown-field
 * buffer.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class InstallmentInfo4 extends Message<InstallmentInfo4, InstallmentInfo4Builder> {
    public static final ProtoAdapter<InstallmentInfo4> ADAPTER = new InstallmentTextAdapter();
    public String installment_tenure;
    public TemplateText2 rich_text;
    public Integer sub_text_type;

    public InstallmentInfo4() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override // com.squareup.wire.Message
    public final Message.Builder newBuilder() {
        return newTypedBuilder();
    }

    public final InstallmentInfo4Builder newTypedBuilder() {
        return null;
    }
}
