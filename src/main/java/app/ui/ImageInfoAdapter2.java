/*
 * Sizes and decodes BigThumbProto messages in the protobuf wire format through Wire, covering ten
 * scalar fields at tags 1 to 10. decode starts from a new BigThumbProto, fills each field as its
 * tag arrives in any order, and returns the object when the reader reports the end of the message.
 * Every field uses a built-in Wire adapter: INT64 for counts and dimensions, DOUBLE for duration
 * and interval, and STRING for the text fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ImageInfoAdapter2 extends ProtoAdapter {
    public ImageInfoAdapter2() {
        // Length-delimited, so when nested the message is framed by a byte-length prefix.
        super(FieldEncoding.LENGTH_DELIMITED, BigThumbProto.class);
    }

    @Override
    public final int encodedSize(Object bigThumbProto) {
        BigThumbProto bigThumbProto2 = (BigThumbProto) bigThumbProto;
        // DOUBLE fields are fixed-width, so duration at tag 8 costs 1 key byte plus 8 bytes = 9
        // whenever it is set, whatever its value. INT64 fields are varints, so img_x_size = 1000
        // takes 1 + 2 = 3. Null fields add 0.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, bigThumbProto2.img_num) + ProtoAdapter.STRING.encodedSizeWithTag(2, bigThumbProto2.uri) + ProtoAdapter.STRING.encodedSizeWithTag(3, bigThumbProto2.img_url) + ProtoAdapter.INT64.encodedSizeWithTag(4, bigThumbProto2.img_x_size) + ProtoAdapter.INT64.encodedSizeWithTag(5, bigThumbProto2.img_y_size) + ProtoAdapter.INT64.encodedSizeWithTag(6, bigThumbProto2.img_x_len) + ProtoAdapter.INT64.encodedSizeWithTag(7, bigThumbProto2.img_y_len) + ProtoAdapter.DOUBLE.encodedSizeWithTag(8, bigThumbProto2.duration) + ProtoAdapter.DOUBLE.encodedSizeWithTag(9, bigThumbProto2.interval) + ProtoAdapter.STRING.encodedSizeWithTag(10, bigThumbProto2.fext) + bigThumbProto2.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) {
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        BigThumbProto bigThumbProto = new BigThumbProto();
        // Saved so endMessage can pop the reader back to the outer message's limit.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        bigThumbProto.img_num = ProtoAdapter.INT64.decode(protoReader);
                        break;
                    case 2:
                        bigThumbProto.uri = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 3:
                        bigThumbProto.img_url = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 4:
                        bigThumbProto.img_x_size = ProtoAdapter.INT64.decode(protoReader);
                        break;
                    case 5:
                        bigThumbProto.img_y_size = ProtoAdapter.INT64.decode(protoReader);
                        break;
                    case 6:
                        bigThumbProto.img_x_len = ProtoAdapter.INT64.decode(protoReader);
                        break;
                    case 7:
                        bigThumbProto.img_y_len = ProtoAdapter.INT64.decode(protoReader);
                        break;
                    case 8:
                        // DOUBLE reads exactly 8 bytes as an IEEE 754 value.
                        bigThumbProto.duration = ProtoAdapter.DOUBLE.decode(protoReader);
                        break;
                    case 9:
                        bigThumbProto.interval = ProtoAdapter.DOUBLE.decode(protoReader);
                        break;
                    case 10:
                        bigThumbProto.fext = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    default:
                        // Unknown tags are skipped by consuming their value with the adapter for
                        // their wire type; the result keeps no record of them.
                        protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                        break;
                }
            } else {
                protoReader.endMessage(beginMessage);
                return bigThumbProto;
            }
        }
    }
}
