/*
 * Converts MentionMessageParams to and from protobuf bytes for the Wire runtime. decode fills a
 * MentionMessageParamsBuilder tag by tag and then builds it. encode writes the six BOOL fields and
 * then the raw unknown bytes, and encodedSize must return exactly the number of bytes encode
 * writes. redact returns a copy without the unknown bytes.
 */
package app.ui;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class MentionMessageParamsAdapter extends ProtoAdapter<MentionMessageParams> {
    public MentionMessageParamsAdapter() {
        // LENGTH_DELIMITED is how a message of this type is framed when it is nested inside
        // another message.
        super(FieldEncoding.LENGTH_DELIMITED, (Class<?>) MentionMessageParams.class);
    }

    public MentionMessageParams decode(ProtoReader reader) throws IOException {
        MentionMessageParamsBuilder builder = new MentionMessageParamsBuilder();
        // The token from beginMessage must go back to endMessage once nextTag signals, by
        // returning -1, that this message's fields are used up.
        long token = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                reader.endMessage(token);
                return builder.build();
            } else if (nextTag == 1) {
                // If a tag appears twice, the later value overwrites the earlier one.
                builder.hasCaptionModeMention = BOOL.decode(reader);
            } else if (nextTag == 2) {
                builder.hasTextModeMention = BOOL.decode(reader);
            } else if (nextTag == 3) {
                builder.hasStickerMention = BOOL.decode(reader);
            } else if (nextTag == 4) {
                builder.hasPostPageMention = BOOL.decode(reader);
            } else if (nextTag == 5) {
                builder.hasStoryMentionAfterPublishSharePanel = BOOL.decode(reader);
            } else if (nextTag != 6) {
                FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
            } else {
                builder.hasStoryMentionAfterPublishFeedBottom = BOOL.decode(reader);
            }
        }
    }

    public void encode(ProtoWriter protoWriter, MentionMessageParams mentionMessageParams) throws IOException {
        // encodeWithTag writes nothing for a null value, so only flags that were set appear in the
        // output, in tag order.
        BOOL.encodeWithTag(protoWriter, 1, mentionMessageParams.has_caption_mode_mention);
        BOOL.encodeWithTag(protoWriter, 2, mentionMessageParams.has_text_mode_mention);
        BOOL.encodeWithTag(protoWriter, 3, mentionMessageParams.has_sticker_mention);
        BOOL.encodeWithTag(protoWriter, 4, mentionMessageParams.has_post_page_mention);
        BOOL.encodeWithTag(protoWriter, 5, mentionMessageParams.has_story_mention_after_publish_share_panel);
        BOOL.encodeWithTag(protoWriter, 6, mentionMessageParams.has_story_mention_after_publish_feed_bottom);
        // Unknown bytes are written last, after all known fields.
        protoWriter.writeBytes(mentionMessageParams.unknownFields());
    }

    public int encodedSize(MentionMessageParams mentionMessageParams) {
        // Each set flag costs two bytes: one for the tag and wire type, and one for the varint 0
        // or 1. Three set flags and no unknown bytes give 6. The total must equal what encode
        // writes, because it becomes the length prefix when the message is nested.
        return BOOL.encodedSizeWithTag(1, mentionMessageParams.has_caption_mode_mention) + BOOL.encodedSizeWithTag(2, mentionMessageParams.has_text_mode_mention) + BOOL.encodedSizeWithTag(3, mentionMessageParams.has_sticker_mention) + BOOL.encodedSizeWithTag(4, mentionMessageParams.has_post_page_mention) + BOOL.encodedSizeWithTag(5, mentionMessageParams.has_story_mention_after_publish_share_panel) + BOOL.encodedSizeWithTag(6, mentionMessageParams.has_story_mention_after_publish_feed_bottom) + mentionMessageParams.unknownFields().size();
    }

    public MentionMessageParams redact(MentionMessageParams mentionMessageParams) {
        // No known flag is redacted; only the unknown bytes are cleared.
        MentionMessageParamsBuilder newBuilder = mentionMessageParams.newBuilder();
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
