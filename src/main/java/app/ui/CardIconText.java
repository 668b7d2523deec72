/*
 * Holds an Icon3 and a Template3 read from protobuf, together with any unknown-field bytes the
 * reader kept. Unlike the no-argument card messages, its fields come in through the constructors.
 * The two-argument form passes ByteString.EMPTY, while CardIconTextBuilder.build uses the
 * three-argument form to carry unknown fields through to encodedSize.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * ProtoBuf Schema:
 * message CardIconText {
 *   optional Icon icon = 1;
 *   optional Template text = 2;
 * }
 **/
public final class CardIconText extends Message<CardIconText, CardIconTextBuilder> {
    public static final ProtoAdapter<CardIconText> ADAPTER;
    public Icon3 icon;
    public Template3 text;

    @Override // com.squareup.wire.Message
    public CardIconTextBuilder newBuilder() {
        return null;
    }

    static {
        CardIconTextAdapter cardIconTextAdapter = new CardIconTextAdapter();
        ADAPTER = cardIconTextAdapter;
    }

    public CardIconText(Icon3 icon, Template3 template) {
        this(icon, template, ByteString.EMPTY);
    }

    public CardIconText(Icon3 icon, Template3 template, ByteString byteString) {
        super(ADAPTER, byteString);
        this.icon = icon;
        this.text = template;
    }
}
