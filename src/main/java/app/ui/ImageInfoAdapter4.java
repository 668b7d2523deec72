/*
 * Converts ImageInfo2 to and from protobuf bytes. Tag 1 repeats once per URL, and tags 2 and 3
 * carry width and height. decode, encodedSize and encode share those tags, so sizing and writing
 * agree byte for byte.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ImageInfoAdapter4 extends ProtoAdapter {
    public ImageInfoAdapter4() {
        super(FieldEncoding.LENGTH_DELIMITED, ImageInfo2.class);
    }

    @Override
    public final Object decode(final ProtoReader reader) throws IOException {
        final ImageInfo2 imageInfo = new ImageInfo2();
        final long beginMessage = reader.beginMessage();
        for (; ; ) {
            final int nextTag = reader.nextTag();
            if (nextTag == -1) {
                break;
            }
            switch (nextTag) {
                case 1: {
                    // Each tag 1 string is appended, which keeps wire order. URLs arrive one per
                    // tagged entry, not as a packed block.
                    imageInfo.url_list.add(STRING.decode(reader));
                    continue;
                }
                case 2: {
                    imageInfo.width = INT32.decode(reader);
                    continue;
                }
                case 3: {
                    // A repeated scalar tag such as height overwrites the earlier value.
                    imageInfo.height = INT32.decode(reader);
                    continue;
                }
                default: {
                    reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                    continue;
                }
            }
        }
        reader.endMessage(beginMessage);
        return imageInfo;
    }

    @Override
    public final int encodedSize(final Object o) {
        final ImageInfo2 imageInfo = (ImageInfo2) o;
        // For example, url_list ["a","bc"], width 100 and no height give (1+1+1) + (1+1+2) + (1+1)
        // = 9 bytes. An empty list contributes 0.
        return STRING.asRepeated().encodedSizeWithTag(1, imageInfo.url_list) + INT32.encodedSizeWithTag(2, imageInfo.width) + INT32.encodedSizeWithTag(3, imageInfo.height) + imageInfo.unknownFields().size();
    }

    @Override
    public final void encode(final ProtoWriter protoWriter, final Object o) throws IOException {
        final ImageInfo2 imageInfo = (ImageInfo2) o;
        // Writes one tagged string per list entry in list order, which is how decode rebuilds the
        // list.
        STRING.asRepeated().encodeWithTag(protoWriter, 1, imageInfo.url_list);
        INT32.encodeWithTag(protoWriter, 2, imageInfo.width);
        INT32.encodeWithTag(protoWriter, 3, imageInfo.height);
        protoWriter.writeBytes(imageInfo.unknownFields());
    }
}
