/*
 * Holds one Template3 text plus unknown-field bytes read from protobuf. The one-argument
 * constructor passes ByteString.EMPTY, and CardTextBuilder.build uses the two-argument form so
 * that fields recorded during decode reach unknownFields().
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * ProtoBuf Schema:
 * message CardText {
 *   optional Template text = 1;
 * }
 **/
public final class CardText2 extends Message<CardText2, CardTextBuilder> {
    public static final ProtoAdapter<CardText2> ADAPTER;
    public Template3 text;

    @Override // com.squareup.wire.Message
    public CardTextBuilder newBuilder() {
        return null;
    }

    static {
        CardTextAdapter cardTextAdapter = new CardTextAdapter();
        ADAPTER = cardTextAdapter;
    }

    public CardText2(Template3 template) {
        this(template, ByteString.EMPTY);
    }

    public CardText2(Template3 template, ByteString byteString) {
        super(ADAPTER, byteString);
        this.text = template;
    }
}
