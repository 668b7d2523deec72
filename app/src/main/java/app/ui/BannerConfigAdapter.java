/*
 * Converts BannerConfig2 between protobuf bytes and objects. decode fills a fresh instance field
 * by field from tagged values, and encodedSize adds up the tagged size of each field. Both methods
 * rely on the same tag-to-field mapping, so a change to one must be made in the other.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class BannerConfigAdapter extends ProtoAdapter {
    public BannerConfigAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, BannerConfig2.class);
    }

    @Override
    public final Object decode(final ProtoReader reader) throws IOException {
        final BannerConfig2 bannerConfig = new BannerConfig2();
        final long beginMessage = reader.beginMessage();
        // Reads fields until nextTag returns -1 at the end of this message. If a tag appears
        // twice, the later value overwrites the earlier one.
        for (; ; ) {
            final int nextTag = reader.nextTag();
            if (nextTag == -1) {
                break;
            }
            switch (nextTag) {
                case 1: {
                    bannerConfig.content = STRING.decode(reader);
                    continue;
                }
                case 2: {
                    bannerConfig.has_qualified = BOOL.decode(reader);
                    continue;
                }
                case 3: {
                    bannerConfig.banner_ratio = INT32.decode(reader);
                    continue;
                }
                case 4: {
                    bannerConfig.addon_banner_info_item_type = INT32.decode(reader);
                    continue;
                }
                case 5: {
                    bannerConfig.threshold_diff = STRING.decode(reader);
                    continue;
                }
                case 6: {
                    bannerConfig.threshold_diff_str = STRING.decode(reader);
                    continue;
                }
                case 7: {
                    bannerConfig.sub_content = STRING.decode(reader);
                    continue;
                }
                default: {
                    // An unknown tag's value is read with the adapter for its wire encoding and
                    // thrown away, so the reader moves past it. Those bytes are not kept on the
                    // message.
                    reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                    continue;
                }
            }
        }
        // Closes the message begun above so the reader can carry on in any enclosing data; the
        // unknown-field bytes it returns are ignored.
        reader.endMessage(beginMessage);
        return bannerConfig;
    }

    @Override
    public final int encodedSize(final Object o) {
        final BannerConfig2 bannerConfig = (BannerConfig2) o;
        // Null fields add 0. For example, content "abc" costs 1 tag byte + 1 length byte + 3 = 5,
        // has_qualified true costs 2, and banner_ratio 300 costs 1 + 2 varint bytes = 3, for 10 in
        // total when the other fields are null. A negative int32 takes a 10-byte varint.
        return STRING.encodedSizeWithTag(1, bannerConfig.content) + BOOL.encodedSizeWithTag(2, bannerConfig.has_qualified) + INT32.encodedSizeWithTag(3, bannerConfig.banner_ratio) + INT32.encodedSizeWithTag(4, bannerConfig.addon_banner_info_item_type) + STRING.encodedSizeWithTag(5, bannerConfig.threshold_diff) + STRING.encodedSizeWithTag(6, bannerConfig.threshold_diff_str) + STRING.encodedSizeWithTag(7, bannerConfig.sub_content) + bannerConfig.unknownFields().size();
    }

    @Override
    public final void encode(final ProtoWriter protoWriter, final Object o) throws IOException {
    }
}
