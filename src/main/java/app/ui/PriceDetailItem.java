/*
 * Wire protobuf message for one price detail line: a title String, a nested TemplateText2
 * sub_title and a terms_content String; PriceDetailItemAdapter handles its wire form.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class PriceDetailItem extends Message<PriceDetailItem, PriceDetailItemBuilder> {
    public static final ProtoAdapter<PriceDetailItem> ADAPTER = new PriceDetailItemAdapter();
    public TemplateText2 sub_title;
    public String terms_content;
    public String title;

    public PriceDetailItem() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public Message.Builder newBuilder() {
        return newTypedBuilder();
    }

    public PriceDetailItemBuilder newTypedBuilder() {
        return null;
    }
}
