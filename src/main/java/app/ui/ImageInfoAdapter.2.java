/*
 * Converts ImageInfo to and from protobuf wire format. Tags 1 to 4 hold scalars: uri, height_px,
 * width_px and alternate_text. Tags 5 to 9 hold nested messages, whose bytes are produced and read
 * by LivePhotoVideo.ADAPTER, ProtoPreviewFlag.ADAPTER and ImageVariant.ADAPTER. encodedSize,
 * encode and decode must give each field the same tag, or data written under the old numbering is
 * read into the wrong fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ImageInfoAdapter extends ProtoAdapter {
    public ImageInfoAdapter() {
        // LENGTH_DELIMITED means that, nested elsewhere, an ImageInfo is written as a length
        // prefix followed by its bytes.
        super(FieldEncoding.LENGTH_DELIMITED, ImageInfo.class);
    }

    @Override
    public final int encodedSize(Object o) {
        ImageInfo imageInfo = (ImageInfo) o;
        // A null field adds 0. A nested field counts its key byte, its length prefix and the
        // nested adapter's own size; for example, a LivePhotoVideo whose body is 9 bytes costs 1 +
        // 1 + 9 = 11 bytes here.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, imageInfo.uri) + ProtoAdapter.INT32.encodedSizeWithTag(2, imageInfo.height_px) + ProtoAdapter.INT32.encodedSizeWithTag(3, imageInfo.width_px) + ProtoAdapter.STRING.encodedSizeWithTag(4, imageInfo.alternate_text) + LivePhotoVideo.ADAPTER.encodedSizeWithTag(5, imageInfo.live_photo) + ProtoPreviewFlag.ADAPTER.encodedSizeWithTag(6, imageInfo.subscription_info) + ImageVariant.ADAPTER.encodedSizeWithTag(7, imageInfo.static_image_medium) + ImageVariant.ADAPTER.encodedSizeWithTag(8, imageInfo.static_image_larger) + ImageVariant.ADAPTER.encodedSizeWithTag(9, imageInfo.image_thumb) + imageInfo.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object o) throws IOException {
        ImageInfo imageInfo = (ImageInfo) o;
        // Fields are written in tag order, and a null field writes nothing.
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, imageInfo.uri);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 2, imageInfo.height_px);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 3, imageInfo.width_px);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, imageInfo.alternate_text);
        // Each nested adapter writes its message with a length prefix, so the reader can find
        // where it ends.
        LivePhotoVideo.ADAPTER.encodeWithTag(protoWriter, 5, imageInfo.live_photo);
        ProtoPreviewFlag.ADAPTER.encodeWithTag(protoWriter, 6, imageInfo.subscription_info);
        ImageVariant.ADAPTER.encodeWithTag(protoWriter, 7, imageInfo.static_image_medium);
        ImageVariant.ADAPTER.encodeWithTag(protoWriter, 8, imageInfo.static_image_larger);
        ImageVariant.ADAPTER.encodeWithTag(protoWriter, 9, imageInfo.image_thumb);
        // Raw unknown bytes are appended after all known fields; an ImageInfo built by decode has
        // none.
        protoWriter.writeBytes(imageInfo.unknownFields());
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        ImageInfo imageInfo = new ImageInfo();
        // The token from beginMessage must be passed to endMessage, so that the reader returns to
        // the enclosing message's limits.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // -1 means this message's bytes are used up; any field that never appeared stays null.
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return imageInfo;
            }
            // If a tag repeats, the later value replaces the earlier one; nested messages are
            // replaced whole, not merged.
            switch (nextTag) {
                case 1:
                    imageInfo.uri = (String) ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 2:
                    imageInfo.height_px = (Integer) ProtoAdapter.INT32.decode(protoReader);
                    break;
                case 3:
                    imageInfo.width_px = (Integer) ProtoAdapter.INT32.decode(protoReader);
                    break;
                case 4:
                    imageInfo.alternate_text = (String) ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 5:
                    // The nested adapter reads only within its own length prefix, so this loop
                    // resumes just after the nested bytes.
                    imageInfo.live_photo = (LivePhotoVideo) LivePhotoVideo.ADAPTER.decode(protoReader);
                    break;
                case 6:
                    imageInfo.subscription_info = (ProtoPreviewFlag) ProtoPreviewFlag.ADAPTER.decode(protoReader);
                    break;
                case 7:
                    // Tags 7, 8 and 9 share the ImageVariant type and differ only by tag, so
                    // swapping their numbers would swap medium, larger and thumb.
                    imageInfo.static_image_medium = (ImageVariant) ImageVariant.ADAPTER.decode(protoReader);
                    break;
                case 8:
                    imageInfo.static_image_larger = (ImageVariant) ImageVariant.ADAPTER.decode(protoReader);
                    break;
                case 9:
                    imageInfo.image_thumb = (ImageVariant) ImageVariant.ADAPTER.decode(protoReader);
                    break;
                default:
                    // An unknown tag is read with the adapter for its wire encoding and dropped,
                    // not kept in unknownFields.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                    break;
            }
        }
    }
}
