/*
 * Encodes and decodes NeedPullUpvoteInfo with Wire, mapping its single boolean to varint field 1
 * and appending the message's unknown-field bytes after it on write.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class NeedPullUpvoteInfoAdapter extends ProtoAdapter<NeedPullUpvoteInfo> {
    public NeedPullUpvoteInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, NeedPullUpvoteInfo.class);
    }

    @Override
    public final int encodedSize(NeedPullUpvoteInfo needPullUpvoteInfo) {
        // Null adds zero; true or false adds 2 bytes, one key byte for tag 1 and one varint byte
        // for the value.
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, needPullUpvoteInfo.need_pull_upvote_info) + needPullUpvoteInfo.unknownFields().size();
    }

    @Override
    public final NeedPullUpvoteInfo decode(ProtoReader protoReader) throws IOException {
        NeedPullUpvoteInfo needPullUpvoteInfo = new NeedPullUpvoteInfo();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                if (nextTag == 1) {
                    // If tag 1 appears more than once, each read overwrites the last, so the final
                    // value wins.
                    needPullUpvoteInfo.need_pull_upvote_info = ProtoAdapter.BOOL.decode(protoReader);
                } else {
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                }
            } else {
                // endMessage takes the token from beginMessage to close this message's bounds
                // before the instance is returned.
                protoReader.endMessage(beginMessage);
                return needPullUpvoteInfo;
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, NeedPullUpvoteInfo needPullUpvoteInfo) throws IOException {
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 1, needPullUpvoteInfo.need_pull_upvote_info);
        protoWriter.writeBytes(needPullUpvoteInfo.unknownFields());
    }
}
