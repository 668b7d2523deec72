/*
 * Wire protobuf message carrying an icon, a text, text and background colors and a da_info string,
 * sized and decoded by IconTextInfoAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class IconTextInfo2 extends Message<IconTextInfo2, IconTextInfoBuilder> {
    public static final ProtoAdapter<IconTextInfo2> ADAPTER = new IconTextInfoAdapter();
    public CouponColor background_color;
    public String da_info;
    public Icon3 icon;
    public String text;
    public CouponColor text_color;

    @Override // com.squareup.wire.Message
    public IconTextInfoBuilder newBuilder() {
        return null;
    }

    public IconTextInfo2() {
        // ByteString.EMPTY leaves a new instance with no unknown fields.
        super(ADAPTER, ByteString.EMPTY);
    }
}
