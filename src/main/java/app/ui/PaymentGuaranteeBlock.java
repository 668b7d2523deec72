/*
 * Protobuf message pairing a repeated Block list with a nullable string;
 * PaymentGuaranteeInfoAdapter decodes one of these for each tag-2 entry of PaymentGuaranteeInfo2.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class PaymentGuaranteeBlock extends Message<PaymentGuaranteeBlock, PaymentGuaranteeBlockBuilder> {
    public static final ProtoAdapter<PaymentGuaranteeBlock> ADAPTER = new BlockListSectionAdapter();
    /**
     * Starts from a list object rather than null.
     */
    public List<Block> block_list = MutableLists.emptyList();
    public String title;

    @Override // com.squareup.wire.Message
    public PaymentGuaranteeBlockBuilder newBuilder() {
        return null;
    }

    public PaymentGuaranteeBlock() {
        super(ADAPTER, ByteString.EMPTY);
    }

}
