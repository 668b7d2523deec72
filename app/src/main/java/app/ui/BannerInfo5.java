/*
 * Wire message holding a banner title and the id and name of the banner's right-hand item. The
 * shared ADAPTER fills these fields during decoding, and each field stays null until its tag is
 * read.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class BannerInfo5 extends Message<BannerInfo5, BannerInfoBuilderHolder> {
    public static final ProtoAdapter<BannerInfo5> ADAPTER = new BannerInfoAdapter4();
    public Long banner_right_id;
    public String banner_right_name;
    public String banner_title;

    public BannerInfo5() {
        super(ADAPTER, ByteString.EMPTY);
    }

    // Builders are not supported; always returns null.
    public BannerInfoBuilderHolder newTypedBuilder() {
        return null;
    }

    @Override // com.squareup.wire.Message
    public Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }
}
