/*
 * Wire protobuf message holding a repeated list of PriceDetailItem entries and a da_info String,
 * sized and decoded by PriceDescriptionAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class PriceDescription extends Message<PriceDescription, PriceDescriptionBuilder> {
    public static final ProtoAdapter<PriceDescription> ADAPTER = new PriceDescriptionAdapter();
    public String da_info;
    /**
     * Decoding appends one item per tag 1 entry, so the list must start non-null.
     */
    public List<PriceDetailItem> price_desc_detail_items = ListUtils15.newMutableList();

    public PriceDescription() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public Message.Builder newBuilder() {
        return newTypedBuilder();
    }

    public PriceDescriptionBuilder newTypedBuilder() {
        return null;
    }
}
