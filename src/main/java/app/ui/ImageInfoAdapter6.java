/*
 * Converts ImageInfo4 to and from protobuf wire format using field tags 1 through 21. The nested
 * ImageMediaModel (tag 15) and PreviewData2 (tag 18) are handed to their own adapters. encode and
 * encodedSize visit the same fields in the same tag order, and the two must stay in step because
 * Wire uses the computed size as the length prefix when this message is nested. decode starts from
 * a fresh ImageInfo4, overwrites singular fields and appends to the repeated lists.
 */
package app.ui;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class ImageInfoAdapter6 extends ProtoAdapter<ImageInfo4> {
    public ImageInfoAdapter6() {
        // LENGTH_DELIMITED means the message is written with a length prefix when it is nested
        // inside another message.
        super(FieldEncoding.LENGTH_DELIMITED, (Class<?>) ImageInfo4.class);
    }

    @Override
    public final void encode(ProtoWriter protoWriter, ImageInfo4 imageInfo4) throws IOException {
        ImageInfo4 imageInfo42 = imageInfo4;
        // encodeWithTag writes nothing for a null value, so unset fields are omitted from the
        // output entirely.
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, imageInfo42.uri);
        // Repeated strings are written as one tag-2 entry per element in list order, and an empty
        // list writes nothing.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(protoWriter, 2, imageInfo42.url_list);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 3, imageInfo42.width);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 4, imageInfo42.height);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 5, imageInfo42.url_key);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 6, imageInfo42.data_size);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 7, imageInfo42.file_hash);
        // Only null is skipped: invalid set to false is still written as tag 8 with varint 0.
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 8, imageInfo42.invalid);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 9, imageInfo42.file_cs);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 10, imageInfo42.type);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 11, imageInfo42.url_sub_type);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 12, imageInfo42.md5);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 13, imageInfo42.player_access_key);
        ProtoAdapter.STRING.asRepeated().encodeWithTag(protoWriter, 14, imageInfo42.url_prefix);
        // Nested messages are written by their own adapter with a length prefix taken from that
        // adapter's encodedSize.
        ImageMediaModel.ADAPTER.encodeWithTag(protoWriter, 15, imageInfo42.image_media_model);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 16, imageInfo42.primary_image_type);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 17, imageInfo42.image_index);
        PreviewData2.ADAPTER.encodeWithTag(protoWriter, 18, imageInfo42.preview);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 19, imageInfo42.file_id);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 20, imageInfo42.image_source);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 21, imageInfo42.seq);
        // Unknown-field bytes held by the message are appended after all known tags.
        protoWriter.writeBytes(imageInfo42.unknownFields());
    }

    @Override
    public final int encodedSize(ImageInfo4 imageInfo4) {
        ImageInfo4 imageInfo42 = imageInfo4;
        // Must list exactly the fields encode writes, with the same adapters and tags, or the
        // length prefix of an enclosing message will be wrong. Example: a message with only uri
        // "ab" set costs 1 key byte + 1 length byte + 2 data bytes = 4, and every null field and
        // empty list adds 0.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, imageInfo42.uri) + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, imageInfo42.url_list) + ProtoAdapter.INT32.encodedSizeWithTag(3, imageInfo42.width) + ProtoAdapter.INT32.encodedSizeWithTag(4, imageInfo42.height) + ProtoAdapter.STRING.encodedSizeWithTag(5, imageInfo42.url_key) + ProtoAdapter.INT64.encodedSizeWithTag(6, imageInfo42.data_size) + ProtoAdapter.STRING.encodedSizeWithTag(7, imageInfo42.file_hash) + ProtoAdapter.BOOL.encodedSizeWithTag(8, imageInfo42.invalid) + ProtoAdapter.STRING.encodedSizeWithTag(9, imageInfo42.file_cs) + ProtoAdapter.INT32.encodedSizeWithTag(10, imageInfo42.type) + ProtoAdapter.INT32.encodedSizeWithTag(11, imageInfo42.url_sub_type) + ProtoAdapter.STRING.encodedSizeWithTag(12, imageInfo42.md5) + ProtoAdapter.STRING.encodedSizeWithTag(13, imageInfo42.player_access_key) + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(14, imageInfo42.url_prefix) + ImageMediaModel.ADAPTER.encodedSizeWithTag(15, imageInfo42.image_media_model) + ProtoAdapter.INT32.encodedSizeWithTag(16, imageInfo42.primary_image_type) + ProtoAdapter.INT32.encodedSizeWithTag(17, imageInfo42.image_index) + PreviewData2.ADAPTER.encodedSizeWithTag(18, imageInfo42.preview) + ProtoAdapter.STRING.encodedSizeWithTag(19, imageInfo42.file_id) + ProtoAdapter.INT64.encodedSizeWithTag(20, imageInfo42.image_source) + ProtoAdapter.INT32.encodedSizeWithTag(21, imageInfo42.seq) + imageInfo42.unknownFields().size();
    }

    @Override
    public final ImageInfo4 decode(ProtoReader protoReader) throws IOException {
        ImageInfo4 imageInfo4 = new ImageInfo4();
        long beginMessage = protoReader.beginMessage();
        // Reads tags until nextTag returns -1 at the end of the bounded message, and endMessage
        // then closes the scope that beginMessage opened.
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return imageInfo4;
            }
            switch (nextTag) {
                case 1:
                    // If a singular field appears twice in the stream, the later value replaces
                    // the earlier one.
                    imageInfo4.uri = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 2:
                    // Each tag-2 occurrence adds one URL, so the list keeps stream order and
                    // allows duplicates.
                    imageInfo4.url_list.add(ProtoAdapter.STRING.decode(protoReader));
                    break;
                case 3:
                    imageInfo4.width = ProtoAdapter.INT32.decode(protoReader);
                    break;
                case 4:
                    imageInfo4.height = ProtoAdapter.INT32.decode(protoReader);
                    break;
                case 5:
                    imageInfo4.url_key = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 6:
                    imageInfo4.data_size = ProtoAdapter.INT64.decode(protoReader);
                    break;
                case 7:
                    imageInfo4.file_hash = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 8:
                    imageInfo4.invalid = ProtoAdapter.BOOL.decode(protoReader);
                    break;
                case 9:
                    imageInfo4.file_cs = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 10:
                    imageInfo4.type = ProtoAdapter.INT32.decode(protoReader);
                    break;
                case 11:
                    imageInfo4.url_sub_type = ProtoAdapter.INT32.decode(protoReader);
                    break;
                case 12:
                    imageInfo4.md5 = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 13:
                    imageInfo4.player_access_key = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 14:
                    // Tag 14 appends to url_prefix in the same way as tag 2 does for url_list.
                    imageInfo4.url_prefix.add(ProtoAdapter.STRING.decode(protoReader));
                    break;
                case 15:
                    imageInfo4.image_media_model = ImageMediaModel.ADAPTER.decode(protoReader);
                    break;
                case 16:
                    imageInfo4.primary_image_type = ProtoAdapter.INT32.decode(protoReader);
                    break;
                case 17:
                    imageInfo4.image_index = ProtoAdapter.INT32.decode(protoReader);
                    break;
                case 18:
                    // The nested adapter reads the length-prefixed body of tag 18 and returns a
                    // complete PreviewData2.
                    imageInfo4.preview = PreviewData2.ADAPTER.decode(protoReader);
                    break;
                case 19:
                    imageInfo4.file_id = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 20:
                    imageInfo4.image_source = ProtoAdapter.INT64.decode(protoReader);
                    break;
                case 21:
                    imageInfo4.seq = ProtoAdapter.INT32.decode(protoReader);
                    break;
                default:
                    // Any tag outside 1 to 21 is decoded with the raw adapter for its wire
                    // encoding and the value is dropped, which keeps the reader aligned on the
                    // next field.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                    break;
            }
        }
    }
}
