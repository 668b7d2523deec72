/*
 * Decodes CountDownStyle messages from protobuf wire form and computes their encoded size with
 * Wire adapters. The message has ten tags. Tags 1 and 10 are INT32 values, and tags 2 to 9 are
 * strings split into a normal set and a dark set of the same four entries. decode loops over the
 * tags of one message and assigns each recognised value to a new CountDownStyle.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class CountDownStyleAdapter extends ProtoAdapter<CountDownStyle> {
    public CountDownStyleAdapter() {
        // LENGTH_DELIMITED means this message, when nested, is written with a length prefix ahead
        // of its body.
        super(FieldEncoding.LENGTH_DELIMITED, CountDownStyle.class);
    }

    public final int encodedSize(CountDownStyle countDownStyle) {
        // Each term is 0 when its field is null. All ten tags are below 16, so every key fits in
        // one byte; tag 10 as a varint is (10<<3)|0 = 80. A style_type of 2 costs 2 bytes. A
        // negative INT32 is sign-extended and costs 1 + 10 = 11 bytes.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, countDownStyle.style_type) + ProtoAdapter.STRING.encodedSizeWithTag(2, countDownStyle.text_color) + ProtoAdapter.STRING.encodedSizeWithTag(3, countDownStyle.text_background_color) + ProtoAdapter.STRING.encodedSizeWithTag(4, countDownStyle.count_down_background_color) + ProtoAdapter.STRING.encodedSizeWithTag(5, countDownStyle.count_down_color) + ProtoAdapter.STRING.encodedSizeWithTag(6, countDownStyle.text_dark_color) + ProtoAdapter.STRING.encodedSizeWithTag(7, countDownStyle.text_background_dark_color) + ProtoAdapter.STRING.encodedSizeWithTag(8, countDownStyle.count_down_background_dark_color) + ProtoAdapter.STRING.encodedSizeWithTag(9, countDownStyle.count_down_dark_color) + ProtoAdapter.INT32.encodedSizeWithTag(10, countDownStyle.count_down_precision_type) + countDownStyle.unknownFields().size();
    }

    public final CountDownStyle decode(ProtoReader protoReader) {
        CountDownStyle countDownStyle = new CountDownStyle();
        // beginMessage returns the token that endMessage checks once nextTag gives -1 at the end
        // of the message.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return countDownStyle;
            }
            // Tags can come in any order. A tag seen twice keeps its last value, and a tag never
            // seen leaves its field as the constructor set it.
            switch (nextTag) {
                case 1:
                    countDownStyle.style_type = ProtoAdapter.INT32.decode(protoReader);
                    break;
                case 2:
                    countDownStyle.text_color = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 3:
                    countDownStyle.text_background_color = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 4:
                    countDownStyle.count_down_background_color = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 5:
                    countDownStyle.count_down_color = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 6:
                    countDownStyle.text_dark_color = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 7:
                    countDownStyle.text_background_dark_color = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 8:
                    countDownStyle.count_down_background_dark_color = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 9:
                    countDownStyle.count_down_dark_color = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 10:
                    countDownStyle.count_down_precision_type = ProtoAdapter.INT32.decode(protoReader);
                    break;
                default:
                    // Any tag outside 1 to 10 has its value read by the adapter for its wire type
                    // and discarded. This keeps the reader aligned, but the value is not kept on
                    // the object.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                    break;
            }
        }
    }

    public final void encode(ProtoWriter protoWriter, CountDownStyle countDownStyle) {
    }
}
