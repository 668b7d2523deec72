/*
 * Holds a card background read from protobuf: an Icon3 image, two colour strings and an integer
 * radius, each null until its tag is decoded. The static block installs CardBackgroundAdapter as
 * ADAPTER before any instance can exist, and the constructor hands that adapter and empty
 * unknown-field bytes to the Wire Message base.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * ProtoBuf Schema:
 * message CardBackground {
 *   optional Icon background_img = 1;
 *   optional string background_color = 2;
 *   optional string background_dark = 3;
 *   optional int32 background_radius = 4;
 * }
 **/
public final class CardBackground2 extends Message<CardBackground2, CardBackgroundBuilder> {
    public static final ProtoAdapter<CardBackground2> ADAPTER;
    public String background_color;
    public String background_dark;
    public Icon3 background_img;
    public Integer background_radius;

    @Override // com.squareup.wire.Message
    public final Builder<CardBackground2, CardBackgroundBuilder> newBuilder() {
        newTypedBuilder();
        return null;
    }

    public CardBackgroundBuilder newTypedBuilder() {
        return null;
    }

    static {
        CardBackgroundAdapter cardBackgroundAdapter = new CardBackgroundAdapter();
        ADAPTER = cardBackgroundAdapter;
    }

    public CardBackground2() {
        // Because this constructor passes ByteString.EMPTY, unknownFields().size() adds 0 to
        // encodedSize for this type.
        super(ADAPTER, ByteString.EMPTY);
    }
}
