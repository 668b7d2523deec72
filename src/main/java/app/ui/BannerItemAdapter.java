/*
 * Converts BannerItem between protobuf bytes and objects. decode sets content, icon and type from
 * tags 1, 2 and 3. encodedSize and encode use those tags in the same order, so the predicted size
 * equals the written length. The nested icon is handled by ImageModel2.ADAPTER.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class BannerItemAdapter extends ProtoAdapter {
    public BannerItemAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, BannerItem.class);
    }

    @Override
    public final Object decode(final ProtoReader reader) throws IOException {
        final BannerItem bannerItem = new BannerItem();
        final long beginMessage = reader.beginMessage();
        for (; ; ) {
            final int nextTag = reader.nextTag();
            if (nextTag == -1) {
                break;
            }
            switch (nextTag) {
                case 1: {
                    bannerItem.content = STRING.decode(reader);
                    continue;
                }
                case 2: {
                    // The icon arrives as a length-delimited nested message read by its own
                    // adapter; a second tag 2 replaces the first icon.
                    bannerItem.icon = ImageModel2.ADAPTER.decode(reader);
                    continue;
                }
                case 3: {
                    bannerItem.type = INT32.decode(reader);
                    continue;
                }
                default: {
                    // Unknown tags are consumed and dropped so the loop can go on to the next
                    // field.
                    reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                    continue;
                }
            }
        }
        reader.endMessage(beginMessage);
        return bannerItem;
    }

    @Override
    public final int encodedSize(final Object o) {
        final BannerItem bannerItem = (BannerItem) o;
        // For example, content "hi" and type 5 with no icon give (1+1+2) + 0 + (1+1) = 6 bytes.
        return STRING.encodedSizeWithTag(1, bannerItem.content) + ImageModel2.ADAPTER.encodedSizeWithTag(2, bannerItem.icon) + INT32.encodedSizeWithTag(3, bannerItem.type) + bannerItem.unknownFields().size();
    }

    @Override
    public final void encode(final ProtoWriter protoWriter, final Object o) throws IOException {
        final BannerItem bannerItem = (BannerItem) o;
        STRING.encodeWithTag(protoWriter, 1, bannerItem.content);
        // A null icon writes nothing, which keeps this in step with the zero size counted for it.
        ImageModel2.ADAPTER.encodeWithTag(protoWriter, 2, bannerItem.icon);
        INT32.encodeWithTag(protoWriter, 3, bannerItem.type);
        protoWriter.writeBytes(bannerItem.unknownFields());
    }
}
