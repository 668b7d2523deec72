/*
 * Protobuf message wrapping a single repeated list of HeaderCard values, converted by ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class PromotionItemList extends Message<PromotionItemList, PromotionItemListBuilder> {
    public static final ProtoAdapter<PromotionItemList> ADAPTER = new PromotionItemListAdapter();
    /**
     * Initialised from MutableLists.emptyList() so a new message exposes a list object rather than
     * null.
     */
    public List<HeaderCard> promotion_items = MutableLists.emptyList();

    @Override // com.squareup.wire.Message
    public PromotionItemListBuilder newBuilder() {
        return null;
    }

    public PromotionItemList() {
        super(ADAPTER, ByteString.EMPTY);
    }

}
