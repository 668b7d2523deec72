/*
 * Reads and writes ProtoUpvoteInfoV2 messages in protobuf wire format with Wire. The message
 * carries an upvote flag, a friends-recall string, an integer prediction, a float score and a
 * nested FrequencyControl timing message. decode fills fields by tag until the message ends.
 * encode writes them in tag order followed by the retained unknown bytes, and encodedSize adds up
 * the same pieces so that a parent's length prefix is correct.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class RepostInfoAdapter extends ProtoAdapter<ProtoUpvoteInfoV2> {
    public RepostInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ProtoUpvoteInfoV2.class);
    }

    @Override
    public final ProtoUpvoteInfoV2 decode(ProtoReader protoReader) {
        ProtoUpvoteInfoV2 ret = new ProtoUpvoteInfoV2();
        long token = protoReader.beginMessage();
        while (true) {
            int tag = protoReader.nextTag();
            if (tag != -1) {
                switch (tag) {
                    case 1:
                        ret.user_upvoted = ProtoAdapter.BOOL.decode(protoReader);
                        break;
                    case 2:
                        ret.friends_recall_info = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 3:
                        // A negative INT32 is sign-extended on the wire, so it takes 10 bytes
                        // instead of 1 to 5.
                        ret.repost_initiate_predict = ProtoAdapter.INT32.decode(protoReader);
                        break;
                    case 4:
                        // FLOAT is a fixed 32-bit field, so reading it consumes 4 bytes.
                        ret.repost_initiate_score = ProtoAdapter.FLOAT.decode(protoReader);
                        break;
                    case 5:
                        ret.repost_bubble_timing = FrequencyControl.ADAPTER.decode(protoReader);
                        break;
                    default:
                        // Tags other than 1 to 5 are consumed according to their wire type and
                        // then dropped.
                        protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                        break;
                }
            } else {
                protoReader.endMessage(token);
                return ret;
            }
        }
    }

    @Override
    public final int encodedSize(ProtoUpvoteInfoV2 message) {
        // For example, a message with only repost_initiate_score set costs 5 bytes: one key byte
        // for tag 4 and four data bytes. Null fields add nothing.
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, message.user_upvoted) + ProtoAdapter.STRING.encodedSizeWithTag(2, message.friends_recall_info) + ProtoAdapter.INT32.encodedSizeWithTag(3, message.repost_initiate_predict) + ProtoAdapter.FLOAT.encodedSizeWithTag(4, message.repost_initiate_score) + FrequencyControl.ADAPTER.encodedSizeWithTag(5, message.repost_bubble_timing) + message.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, ProtoUpvoteInfoV2 message) {
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 1, message.user_upvoted);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, message.friends_recall_info);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 3, message.repost_initiate_predict);
        ProtoAdapter.FLOAT.encodeWithTag(protoWriter, 4, message.repost_initiate_score);
        FrequencyControl.ADAPTER.encodeWithTag(protoWriter, 5, message.repost_bubble_timing);
        // The tag order here must stay in step with the terms of encodedSize.
        protoWriter.writeBytes(message.unknownFields());
    }
}
