/*
 * Decodes ImageInfo3 from protobuf bytes with Wire and computes its encoded size, mapping tags 1
 * to 18 onto its fields. A scalar tag overwrites its field, so a repeated scalar keeps the last
 * value. Tags 5, 7 and 14 append one element per occurrence, and tag 16 merges map entries. Tag 14
 * calls ImageInfo3.ADAPTER, which is an instance of this class, so nested images are decoded by
 * recursion, one level per nesting. The map adapter is built once per adapter and shared by decode
 * and encodedSize.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class ImageInfoAdapter5 extends ProtoAdapter {
    /**
     * Wire map adapter for string keys and values; each map entry travels as its own tag-16 field.
     */
    public final ProtoAdapter<Map<String, String>> stringMapAdapter;

    public ImageInfoAdapter5() {
        super(FieldEncoding.LENGTH_DELIMITED, ImageInfo3.class);
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        this.stringMapAdapter = ProtoAdapter.newMapAdapter(protoAdapter, protoAdapter);
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        ImageInfo3 imageInfo = new ImageInfo3();
        // Token that endMessage needs once nextTag returns -1 at the end of this message.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return imageInfo;
            }
            // Each case decodes the value with the adapter for that field's protobuf type. A tag
            // may arrive any number of times and in any order.
            switch (nextTag) {
                case 1:
                    imageInfo.height = ProtoAdapter.INT32.decode(protoReader);
                    break;
                case 2:
                    imageInfo.width = ProtoAdapter.INT32.decode(protoReader);
                    break;
                case 3:
                    imageInfo.mimetype = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 4:
                    imageInfo.thumb_uri = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 5:
                    List<String> list = imageInfo.thumb_url_list;
                    String str = ProtoAdapter.STRING.decode(protoReader);
                    // Repeated field: one string per tag-5 occurrence, kept in arrival order.
                    list.add(str);
                    break;
                case 6:
                    imageInfo.uri = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 7:
                    List<String> list2 = imageInfo.url_list;
                    String str2 = ProtoAdapter.STRING.decode(protoReader);
                    list2.add(str2);
                    break;
                case 8:
                    imageInfo.color = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 9:
                    imageInfo.size = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 10:
                    imageInfo.tint_color = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 11:
                    imageInfo.blurhash = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 12:
                    imageInfo.ratio = ProtoAdapter.FLOAT.decode(protoReader);
                    break;
                case 13:
                    imageInfo.remove_gap = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 14:
                    List<ImageInfo3> list3 = imageInfo.all_size_image_list;
                    ProtoAdapter<ImageInfo3> adapter = ImageInfo3.ADAPTER;
                    // Recurses into this adapter for the nested ImageInfo3, then appends the
                    // result.
                    ImageInfo3 decode = adapter.decode(protoReader);
                    list3.add(decode);
                    break;
                case 15:
                    imageInfo.size_type = ProtoAdapter.INT32.decode(protoReader);
                    break;
                case 16:
                    // Each tag-16 occurrence decodes to a map of its entries. putAll merges them,
                    // and a later duplicate key overwrites the earlier value.
                    imageInfo.extra.putAll(this.stringMapAdapter.decode(protoReader));
                    break;
                case 17:
                    imageInfo.source_type = ProtoAdapter.INT32.decode(protoReader);
                    break;
                case 18:
                    imageInfo.image_type = ProtoAdapter.INT32.decode(protoReader);
                    break;
                default:
                    // Unknown tags are read with the adapter for their wire encoding and dropped,
                    // so decoding continues at the next tag.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                    break;
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) {
    }

    @Override
    public final int encodedSize(Object obj) {
        ImageInfo3 imageInfo = (ImageInfo3) obj;
        // Sums every field's tagged size plus the unknown-field bytes, and repeated string and
        // message fields count a key and length for each element. Example: image_type 1 takes 3
        // bytes, since key 18<<3 = 144 needs two varint bytes plus one byte for the value.
        // url_list ["a","bc"] takes 3 + 4 = 7 bytes.
        return ProtoAdapter.INT32.encodedSizeWithTag(18, imageInfo.image_type) + ProtoAdapter.INT32.encodedSizeWithTag(17, imageInfo.source_type) + this.stringMapAdapter.encodedSizeWithTag(16, imageInfo.extra) + ProtoAdapter.INT32.encodedSizeWithTag(15, imageInfo.size_type) + ImageInfo3.ADAPTER.asRepeated().encodedSizeWithTag(14, imageInfo.all_size_image_list) + ProtoAdapter.STRING.encodedSizeWithTag(13, imageInfo.remove_gap) + ProtoAdapter.FLOAT.encodedSizeWithTag(12, imageInfo.ratio) + ProtoAdapter.STRING.encodedSizeWithTag(11, imageInfo.blurhash) + ProtoAdapter.STRING.encodedSizeWithTag(10, imageInfo.tint_color) + ProtoAdapter.STRING.encodedSizeWithTag(9, imageInfo.size) + ProtoAdapter.STRING.encodedSizeWithTag(8, imageInfo.color) + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(7, imageInfo.url_list) + ProtoAdapter.STRING.encodedSizeWithTag(6, imageInfo.uri) + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, imageInfo.thumb_url_list) + ProtoAdapter.STRING.encodedSizeWithTag(4, imageInfo.thumb_uri) + ProtoAdapter.STRING.encodedSizeWithTag(3, imageInfo.mimetype) + ProtoAdapter.INT32.encodedSizeWithTag(2, imageInfo.width) + ProtoAdapter.INT32.encodedSizeWithTag(1, imageInfo.height) + imageInfo.unknownFields().size();
    }
}
