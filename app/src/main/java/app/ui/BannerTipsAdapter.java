/*
 * Reads BannerTips from protobuf wire data and measures its encoded size. decode fills a fresh
 * BannerTips from tags 1 to 3. encodedSize adds up the tagged sizes of the same three fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class BannerTipsAdapter extends ProtoAdapter<BannerTips> {
    
    public BannerTipsAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, BannerTips.class);
    }

    @Override
    public final void encode(ProtoWriter protoWriter, BannerTips bannerTips) {
    }

    @Override
    public final int encodedSize(BannerTips bannerTips) {
        BannerTips bannerTips2 = bannerTips;
        // Wire's encodedSizeWithTag gives 0 for a null field, so only set fields count; for
        // example a banner_title of "ab" adds 4 bytes: one tag byte, one length byte and two
        // characters.
        return TemplateText2.ADAPTER.encodedSizeWithTag(1, bannerTips2.banner_tips) + ProtoAdapter.STRING.encodedSizeWithTag(2, bannerTips2.banner_title) + TemplateText2.ADAPTER.encodedSizeWithTag(3, bannerTips2.banner_tips_detail) + bannerTips2.unknownFields().size();
    }

    @Override
    public final BannerTips decode(ProtoReader protoReader) throws IOException {
        BannerTips bannerTips = new BannerTips();
        // The token from beginMessage must be handed to endMessage after the loop, so the reader
        // ends this message's bounds and resumes the enclosing data.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                // A repeated tag 1 overwrites the earlier value, so the last occurrence wins; the
                // same holds for tags 2 and 3.
                bannerTips.banner_tips = TemplateText2.ADAPTER.decode(protoReader);
            } else if (nextTag == 2) {
                bannerTips.banner_title = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag != 3) {
                // Any tag other than 1 to 3 is read with the adapter for its wire encoding and the
                // value is dropped, which moves the reader past that field.
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            } else {
                bannerTips.banner_tips_detail = TemplateText2.ADAPTER.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        return bannerTips;
    }
}
