/*
 * Decodes RightsBadge from protobuf, mapping tag 1 to rights_template and tag 2 to icon, each read
 * by the nested type's own adapter. It sizes the message with the same two tags.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class RightsBadgeAdapter extends ProtoAdapter<RightsBadge> {
    public RightsBadgeAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, RightsBadge.class);
    }

    @Override
    public final RightsBadge decode(ProtoReader reader) {
        RightsBadge rightsBadge = new RightsBadge();
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag != -1) {
                if (nextTag == 1) {
                    rightsBadge.rights_template = LinkRichTextProto.ADAPTER.decode(reader);
                } else if (nextTag != 2) {
                    FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                    peekFieldEncoding.rawProtoAdapter().decode(reader);
                } else {
                    // A second tag 2 replaces the earlier icon rather than merging into it.
                    rightsBadge.icon = Icon3.ADAPTER.decode(reader);
                }
            } else {
                reader.endMessage(beginMessage);
                return rightsBadge;
            }
        }
    }

    @Override
    public final int encodedSize(RightsBadge rightsBadge) {
        RightsBadge rightsBadge2 = rightsBadge;
        // Each nested size includes its tag and length prefix; a badge with neither field set
        // sizes to 0.
        return LinkRichTextProto.ADAPTER.encodedSizeWithTag(1, rightsBadge2.rights_template) + Icon3.ADAPTER.encodedSizeWithTag(2, rightsBadge2.icon) + rightsBadge2.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, RightsBadge rightsBadge) {
    }
}
