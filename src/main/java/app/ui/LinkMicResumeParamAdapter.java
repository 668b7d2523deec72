/*
 * Serializes LinkMicResumeParam2 field by field, then appends the retained unknown bytes.
 * invoke_id is written as a tag 1 string, retry_count as a tag 2 int64, and the two flags as tag 3
 * and tag 4 bools. decode fills a LinkMicResumeParamBuilder, whose build fails unless all four
 * tags appeared. redact keeps every known field but drops the unknown bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicResumeParamAdapter extends ProtoAdapter<LinkMicResumeParam2> {
    public LinkMicResumeParamAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicResumeParam2.class);
    }

    public LinkMicResumeParam2 decode(ProtoReader reader) throws IOException {
        LinkMicResumeParamBuilder builder = new LinkMicResumeParamBuilder();
        long token = reader.beginMessage();

        int tag;
        // A repeated tag overwrites the earlier value, and -1 ends the loop at the end of the
        // message.
        while((tag = reader.nextTag()) != -1) {
            if (tag == 1) {
                builder.invokeId = STRING.decode(reader);
            } else if (tag == 2) {
                builder.retryCount = INT64.decode(reader);
            } else if (tag == 3) {
                builder.isPersistenceVideoMuteExist = BOOL.decode(reader);
            } else if (tag == 4) {
                builder.persistenceVideoMute = BOOL.decode(reader);
            } else {
                // Unrecognised tags are decoded raw by their wire encoding and stored, so encode
                // writes them back after the four known fields.
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            }
        }

        reader.endMessage(token);
        return builder.build();
    }

    public void encode(ProtoWriter writer, LinkMicResumeParam2 linkMicResumeParam) throws IOException {
        STRING.encodeWithTag(writer, 1, linkMicResumeParam.invoke_id);
        INT64.encodeWithTag(writer, 2, linkMicResumeParam.retry_count);
        BOOL.encodeWithTag(writer, 3, linkMicResumeParam.is_persistence_video_mute_exist);
        BOOL.encodeWithTag(writer, 4, linkMicResumeParam.persistence_video_mute);
        writer.writeBytes(linkMicResumeParam.unknownFields());
    }

    public int encodedSize(LinkMicResumeParam2 linkMicResumeParam) {
        // With invoke_id "ab", retry_count 1 and two flags, this is 4 + 2 + 2 + 2 = 10 bytes
        // before any unknown bytes. Each bool takes one key byte and one value byte.
        return STRING.encodedSizeWithTag(1, linkMicResumeParam.invoke_id) + INT64.encodedSizeWithTag(2, linkMicResumeParam.retry_count) + BOOL.encodedSizeWithTag(3, linkMicResumeParam.is_persistence_video_mute_exist) + BOOL.encodedSizeWithTag(4, linkMicResumeParam.persistence_video_mute) + linkMicResumeParam.unknownFields().size();
    }

    public LinkMicResumeParam2 redact(LinkMicResumeParam2 linkMicResumeParam) {
        LinkMicResumeParamBuilder builder = linkMicResumeParam.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
    }
}
