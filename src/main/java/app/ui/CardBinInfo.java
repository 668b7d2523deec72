/*
 * Wire protobuf message pairing a card_bin string with a nested PaymentTips message;
 * CardBinInfoAdapter reads and writes its public fields, and the constructor starts it with empty
 * unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class CardBinInfo extends Message<CardBinInfo, MessageBuilder1> {
    public static final ProtoAdapter<CardBinInfo> ADAPTER = new CardBinInfoAdapter();
    public String card_bin;
    public PaymentTips payment_tips;

    public CardBinInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public Message.Builder newBuilder() {
        return newTypedBuilder();
    }

    public MessageBuilder1 newTypedBuilder() {
        return null;
    }
}
