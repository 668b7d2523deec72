/*
 * Wire protobuf message pairing banner text and an Integer banner type with link text, an Integer
 * link type and a link URL. All are nullable public fields bound to the static ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class BannerInfo4 extends Message<BannerInfo4, BannerInfoBuilder> {
    public static final ProtoAdapter<BannerInfo4> ADAPTER = new BannerInfoAdapter3();
    public String banner_txt;
    public Integer banner_type;
    public String link_txt;
    public Integer link_type;
    public String link_url;

    public BannerInfo4() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override // com.squareup.wire.Message
    public final Message.Builder newBuilder() {
        return newTypedBuilder();
    }

    public final BannerInfoBuilder newTypedBuilder() {
        return null;
    }
}
