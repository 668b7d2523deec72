/*
 * Wire message for a card style record; CardStyleAdapter fills its three public fields in place
 * during decoding, and any field absent from the input stays null.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class CardStyle extends Message<CardStyle, CardStyleBuilder> {
    public static final ProtoAdapter<CardStyle> ADAPTER = new CardStyleAdapter();

    public CardStyle() {
        super(CardStyle.ADAPTER, ByteString.EMPTY);
    }

    @Override
    public CardStyleBuilder newBuilder() {
        return null;
    }

    public String edit_bundle_quantity_toast;
    public Integer sku_card_style_type;
    public String title_light_text;
   
}
