/*
 * Protobuf message whose one field is a repeated list of PromotionLabel2 values, with ADAPTER as
 * its codec.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class PromotionLabelList extends Message<PromotionLabelList, PromotionLabelListBuilder> {
    public static final ProtoAdapter<PromotionLabelList> ADAPTER = new PromotionLabelListAdapter();
    /**
     * Begins as a list object rather than null.
     */
    public List<PromotionLabel2> promotion_labels = MutableLists.emptyList();

    @Override // com.squareup.wire.Message
    public PromotionLabelListBuilder newBuilder() {
        return null;
    }

    public PromotionLabelList() {
        super(ADAPTER, ByteString.EMPTY);
    }

}
