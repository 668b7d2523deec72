/*
 * Converts ShareInfo3 to and from the protobuf wire format. Tags 1 and 2 are BOOL flags and tag 3
 * is the rec_extra string. decode reads tags until the end of the message. encodedSize and encode
 * walk the same three fields in the same order, so a size prefix for an embedded ShareInfo3
 * matches the bytes written.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ShareInfoAdapter3
extends ProtoAdapter<ShareInfo3> {

    public ShareInfoAdapter3() {
        super(FieldEncoding.LENGTH_DELIMITED, ShareInfo3.class);
    }

    @Override
    public int encodedSize(ShareInfo3 shareInfo) {
        // Only null is skipped, so false is still written. Example: both flags set costs 2 bytes
        // each, and rec_extra "xy" costs 4, giving 8 in total.
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, shareInfo.reach_threshold) +
               ProtoAdapter.BOOL.encodedSizeWithTag(2, shareInfo.yield_to_share_in) +
               ProtoAdapter.STRING.encodedSizeWithTag(3, shareInfo.rec_extra) +
               shareInfo.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter protoWriter, ShareInfo3 shareInfo) throws IOException {
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 1, shareInfo.reach_threshold);
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 2, shareInfo.yield_to_share_in);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, shareInfo.rec_extra);
        // Copies unknownFields as raw bytes; decode never fills it, so decoded instances add
        // nothing here.
        protoWriter.writeBytes(shareInfo.unknownFields());
    }

    @Override
    public ShareInfo3 decode(ProtoReader protoReader) throws IOException {
        ShareInfo3 shareInfo = new ShareInfo3();
        long m = protoReader.beginMessage();
        while (true) {
            int n = protoReader.nextTag();
            // -1 ends this message; a repeated tag replaces the earlier value.
            if (n == -1)
                break;
            switch (n) {
                case 1:
                    shareInfo.reach_threshold = ProtoAdapter.BOOL.decode(protoReader);
                    break;
                case 2:
                    shareInfo.yield_to_share_in = ProtoAdapter.BOOL.decode(protoReader);
                    break;
                case 3:
                    shareInfo.rec_extra = ProtoAdapter.STRING.decode(protoReader);
                    break;
                default:
                    // Unrecognised tags are skipped by decoding them with their wire type's raw
                    // adapter and ignoring the result.
                    FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
                    fieldEncoding.rawProtoAdapter().decode(protoReader);
            }
        }
        // Balances beginMessage so the reader resumes the enclosing message.
        protoReader.endMessage(m);
        return shareInfo;
    }

}
