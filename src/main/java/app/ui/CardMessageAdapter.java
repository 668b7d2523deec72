/*
 * Converts card messages to and from the protobuf wire format using the Wire runtime, and builds
 * redacted copies of them. Decoding walks the tagged fields of one length-delimited message. Each
 * known tag goes to the nested type's own adapter and the result is stored in a builder, while
 * unrecognised tags are kept as unknown fields. Encoding writes every field in ascending tag
 * order, followed by the preserved unknown bytes. encodedSize must add up to exactly the bytes
 * that encode writes, because an enclosing message writes that size as this message's length
 * prefix. Redaction rebuilds the message with each present nested message redacted and the unknown
 * fields dropped.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * Extends the raw ProtoAdapter, so every method takes and returns Object and casts to CardMessage;
 * passing any other type fails with ClassCastException.
 */
public final class CardMessageAdapter extends ProtoAdapter {
    public CardMessageAdapter() {
        // LENGTH_DELIMITED is the wire type for embedded messages: when a card message is a field
        // of another message it is written as a key, then a byte length, then the bytes that
        // encodedSize counts.
        super(FieldEncoding.LENGTH_DELIMITED, CardMessage.class);
    }

    /**
     * Reads fields until the reader reports the end of the current message. Fields may arrive in
     * any order, and a tag seen twice keeps only the last value, since each case just assigns the
     * builder field. The nested switches act as one flat dispatch on the tag number: 2 is tested
     * first, then 11 and 20, then 200 to 202, then 300 to 302, then the remaining card tags.
     * Anything no switch matches falls through to the unknown-field branch.
     */
    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        CardMessageBuilder builder = new CardMessageBuilder();
        // beginMessage reads the length prefix and returns a token that limits reading to this
        // message's bytes; the same token must be passed to endMessage so the reader's limit goes
        // back to the enclosing message.
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            // -1 is the reader's end-of-message signal; a message with no fields reaches this on
            // the first pass and builds from an untouched builder.
            if (nextTag == -1) {
                reader.endMessage(beginMessage);
                // Any IOException from the reader or a nested adapter propagates out of decode, so
                // a failing message never returns a partially filled result.
                return builder.build();
            }
            // Tag 2 is split out before the switches and handled in the else branch at the end of
            // the loop.
            if (nextTag != 2) {
                switch (nextTag) {
                    case 11:
                        // Each nested decode consumes the whole length-delimited field, including
                        // its own length prefix, so the loop resumes at the next key.
                        builder.bubble_card = BubbleCardData.ADAPTER.decode(reader);
                        break;
                    case 20:
                        builder.visual_poet_bot_card = VisualPoetBotCardData.ADAPTER.decode(reader);
                        break;
                    default:
                        switch (nextTag) {
                            case 200:
                                // Tags 200 to 202 are decoded the same way as the card tags, into
                                // their own builder fields.
                                builder.streak_cmd = StreakCommandMessage.ADAPTER.decode(reader);
                                break;
                            case 201:
                                builder.streak_pet_cmd = StreakPetCommandMessage.ADAPTER.decode(reader);
                                break;
                            case 202:
                                builder.tnsData = TranscriptData.ADAPTER.decode(reader);
                                break;
                            default:
                                switch (nextTag) {
                                    case 300:
                                        // Tags 300 to 302 fill builder fields separate from the
                                        // card fields, so a message can carry any of them
                                        // alongside a card.
                                        builder.header = HeaderPayload.ADAPTER.decode(reader);
                                        break;
                                    case 301:
                                        builder.footer = TemplateFooter.ADAPTER.decode(reader);
                                        break;
                                    case 302:
                                        builder.attachment = AttachmentProto.ADAPTER.decode(reader);
                                        break;
                                    default:
                                        switch (nextTag) {
                                            case 4:
                                                builder.picture_card = PictureCardData.ADAPTER.decode(reader);
                                                break;
                                            case 5:
                                                builder.video_card = VideoCardData.ADAPTER.decode(reader);
                                                break;
                                            case 6:
                                                builder.info_card = InfoCardData.ADAPTER.decode(reader);
                                                break;
                                            case 7:
                                                builder.sticker_card = StickerCardData.ADAPTER.decode(reader);
                                                break;
                                            case 8:
                                                builder.portrait_card = PortraitCardData.ADAPTER.decode(reader);
                                                break;
                                            case 9:
                                                builder.bot_answer_card = BotAnswerCardData.ADAPTER.decode(reader);
                                                break;
                                            case 10:
                                                builder.interactive_notice_card = InteractiveNoticeCardData.ADAPTER.decode(reader);
                                                break;
                                            case 12:
                                                builder.share_comment_card = ShareCommentCardData.ADAPTER.decode(reader);
                                                break;
                                            case 13:
                                                builder.ai_group_shot_card = AiGroupShotCardData.ADAPTER.decode(reader);
                                                break;
                                            case 14:
                                                builder.audio_card = AudioCardData.ADAPTER.decode(reader);
                                                break;
                                            case 15:
                                                builder.interaction_card = InteractionCardData.ADAPTER.decode(reader);
                                                break;
                                            case 16:
                                                builder.avatar_duo_card = AvatarDuoCardData.ADAPTER.decode(reader);
                                                break;
                                            case 17:
                                                builder.game_card = GameCardData.ADAPTER.decode(reader);
                                                break;
                                            case 101:
                                                builder.dynamic_card = DynamicCardData.ADAPTER.decode(reader);
                                                break;
                                            case 102:
                                                builder.business_native_card = BusinessNativeCardData.ADAPTER.decode(reader);
                                                break;
                                            case 18:
                                                builder.share_repost_card = ShareRepostCardData.ADAPTER.decode(reader);
                                                break;
                                            case 100:
                                                builder.common_msg_card = CommonMsgCardData.ADAPTER.decode(reader);
                                                break;
                                            case 19:
                                                builder.visual_poet_user_card = VisualPoetUserCardData.ADAPTER.decode(reader);
                                                break;
                                            case 21:
                                                builder.visual_poet_error_card = VisualPoetErrorCard.ADAPTER.decode(reader);
                                                break;
                                            case 22:
                                                builder.markdown_card = MarkdownCard.ADAPTER.decode(reader);
                                                break;
                                            default:
                                                // Unknown tags are kept, not skipped. The peeked
                                                // wire type picks a raw adapter (varint, fixed32,
                                                // fixed64 or length-delimited bytes) that reads the
                                                // value as it is. addUnknownField stores it with its
                                                // tag so encode can write it back unchanged at the
                                                // end.
                                                FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                                                builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                                                break;
                                        }
                                }
                        }
                }
            } else {
                // Tag 2 holds the image card.
                builder.image_card = ImageCardData.ADAPTER.decode(reader);
            }
        }
    }

    /**
     * Sums each field's size as key, length prefix and body; Wire's encodedSizeWithTag gives 0 for
     * a null value, so absent fields add nothing. Example: a 5-byte image card under tag 2 costs 1
     * key byte (2 << 3 | 2 = 18), 1 length byte and 5 body bytes, 7 in all. The same body under
     * tag 300 needs a 2-byte key (300 << 3 | 2 = 2402, above 127), so 8 bytes.
     */
    @Override
    public final int encodedSize(Object obj) {
        CardMessage cardMessage = (CardMessage) obj;
        // The tag and adapter for each field here must stay identical to the ones in encode, or
        // the length prefix written for this message would not match its body and the fields after
        // it would be misread; the unknown fields add their raw byte count.
        return ImageCardData.ADAPTER.encodedSizeWithTag(2, cardMessage.image_card) + PictureCardData.ADAPTER.encodedSizeWithTag(4, cardMessage.picture_card) + VideoCardData.ADAPTER.encodedSizeWithTag(5, cardMessage.video_card) + InfoCardData.ADAPTER.encodedSizeWithTag(6, cardMessage.info_card) + StickerCardData.ADAPTER.encodedSizeWithTag(7, cardMessage.sticker_card) + PortraitCardData.ADAPTER.encodedSizeWithTag(8, cardMessage.portrait_card) + BotAnswerCardData.ADAPTER.encodedSizeWithTag(9, cardMessage.bot_answer_card) + InteractiveNoticeCardData.ADAPTER.encodedSizeWithTag(10, cardMessage.interactive_notice_card) + BubbleCardData.ADAPTER.encodedSizeWithTag(11, cardMessage.bubble_card) + ShareCommentCardData.ADAPTER.encodedSizeWithTag(12, cardMessage.share_comment_card) + AiGroupShotCardData.ADAPTER.encodedSizeWithTag(13, cardMessage.ai_group_shot_card) + AudioCardData.ADAPTER.encodedSizeWithTag(14, cardMessage.audio_card) + InteractionCardData.ADAPTER.encodedSizeWithTag(15, cardMessage.interaction_card) + AvatarDuoCardData.ADAPTER.encodedSizeWithTag(16, cardMessage.avatar_duo_card) + GameCardData.ADAPTER.encodedSizeWithTag(17, cardMessage.game_card) + ShareRepostCardData.ADAPTER.encodedSizeWithTag(18, cardMessage.share_repost_card) + VisualPoetUserCardData.ADAPTER.encodedSizeWithTag(19, cardMessage.visual_poet_user_card) + VisualPoetBotCardData.ADAPTER.encodedSizeWithTag(20, cardMessage.visual_poet_bot_card) + VisualPoetErrorCard.ADAPTER.encodedSizeWithTag(21, cardMessage.visual_poet_error_card) + MarkdownCard.ADAPTER.encodedSizeWithTag(22, cardMessage.markdown_card) + CommonMsgCardData.ADAPTER.encodedSizeWithTag(100, cardMessage.common_msg_card) + DynamicCardData.ADAPTER.encodedSizeWithTag(101, cardMessage.dynamic_card) + BusinessNativeCardData.ADAPTER.encodedSizeWithTag(102, cardMessage.business_native_card) + StreakCommandMessage.ADAPTER.encodedSizeWithTag(200, cardMessage.streak_cmd) + StreakPetCommandMessage.ADAPTER.encodedSizeWithTag(201, cardMessage.streak_pet_cmd) + TranscriptData.ADAPTER.encodedSizeWithTag(202, cardMessage.tns_data) + HeaderPayload.ADAPTER.encodedSizeWithTag(300, cardMessage.header) + TemplateFooter.ADAPTER.encodedSizeWithTag(301, cardMessage.footer) + AttachmentProto.ADAPTER.encodedSizeWithTag(302, cardMessage.attachment) + cardMessage.unknownFields().size();
    }

    /**
     * Starts from a builder filled from the message. Each present nested card, command,
     * transcript, header, footer or attachment is replaced by its own adapter's redacted version,
     * and absent ones stay null.
     */
    @Override
    public final Object redact(Object obj) {
        CardMessageBuilder newBuilder = ((CardMessage) obj).newBuilder();
        ImageCardData imageCardData = newBuilder.image_card;
        // The null check keeps absent fields absent instead of handing null to a nested adapter.
        if (imageCardData != null) {
            newBuilder.image_card = ImageCardData.ADAPTER.redact(imageCardData);
        }
        PictureCardData pictureCardData = newBuilder.picture_card;
        if (pictureCardData != null) {
            newBuilder.picture_card = PictureCardData.ADAPTER.redact(pictureCardData);
        }
        VideoCardData videoCardData = newBuilder.video_card;
        if (videoCardData != null) {
            newBuilder.video_card = VideoCardData.ADAPTER.redact(videoCardData);
        }
        InfoCardData infoCardData = newBuilder.info_card;
        if (infoCardData != null) {
            newBuilder.info_card = InfoCardData.ADAPTER.redact(infoCardData);
        }
        StickerCardData stickerCardData = newBuilder.sticker_card;
        if (stickerCardData != null) {
            newBuilder.sticker_card = StickerCardData.ADAPTER.redact(stickerCardData);
        }
        PortraitCardData portraitCardData = newBuilder.portrait_card;
        if (portraitCardData != null) {
            newBuilder.portrait_card = PortraitCardData.ADAPTER.redact(portraitCardData);
        }
        BotAnswerCardData botAnswerCardData = newBuilder.bot_answer_card;
        if (botAnswerCardData != null) {
            newBuilder.bot_answer_card = BotAnswerCardData.ADAPTER.redact(botAnswerCardData);
        }
        InteractiveNoticeCardData interactiveNoticeCardData = newBuilder.interactive_notice_card;
        if (interactiveNoticeCardData != null) {
            newBuilder.interactive_notice_card = InteractiveNoticeCardData.ADAPTER.redact(interactiveNoticeCardData);
        }
        BubbleCardData bubbleCardData = newBuilder.bubble_card;
        if (bubbleCardData != null) {
            newBuilder.bubble_card = BubbleCardData.ADAPTER.redact(bubbleCardData);
        }
        ShareCommentCardData shareCommentCardData = newBuilder.share_comment_card;
        if (shareCommentCardData != null) {
            newBuilder.share_comment_card = ShareCommentCardData.ADAPTER.redact(shareCommentCardData);
        }
        AiGroupShotCardData aiGroupShotCardData = newBuilder.ai_group_shot_card;
        if (aiGroupShotCardData != null) {
            newBuilder.ai_group_shot_card = AiGroupShotCardData.ADAPTER.redact(aiGroupShotCardData);
        }
        AudioCardData audioCardData = newBuilder.audio_card;
        if (audioCardData != null) {
            newBuilder.audio_card = AudioCardData.ADAPTER.redact(audioCardData);
        }
        InteractionCardData interactionCardData = newBuilder.interaction_card;
        if (interactionCardData != null) {
            newBuilder.interaction_card = InteractionCardData.ADAPTER.redact(interactionCardData);
        }
        AvatarDuoCardData avatarDuoCardData = newBuilder.avatar_duo_card;
        if (avatarDuoCardData != null) {
            newBuilder.avatar_duo_card = AvatarDuoCardData.ADAPTER.redact(avatarDuoCardData);
        }
        GameCardData gameCardData = newBuilder.game_card;
        if (gameCardData != null) {
            newBuilder.game_card = GameCardData.ADAPTER.redact(gameCardData);
        }
        ShareRepostCardData shareRepostCardData = newBuilder.share_repost_card;
        if (shareRepostCardData != null) {
            newBuilder.share_repost_card = ShareRepostCardData.ADAPTER.redact(shareRepostCardData);
        }
        VisualPoetUserCardData visualPoetUserCardData = newBuilder.visual_poet_user_card;
        if (visualPoetUserCardData != null) {
            newBuilder.visual_poet_user_card = VisualPoetUserCardData.ADAPTER.redact(visualPoetUserCardData);
        }
        VisualPoetBotCardData visualPoetBotCardData = newBuilder.visual_poet_bot_card;
        if (visualPoetBotCardData != null) {
            newBuilder.visual_poet_bot_card = VisualPoetBotCardData.ADAPTER.redact(visualPoetBotCardData);
        }
        VisualPoetErrorCard visualPoetErrorCard = newBuilder.visual_poet_error_card;
        if (visualPoetErrorCard != null) {
            newBuilder.visual_poet_error_card = VisualPoetErrorCard.ADAPTER.redact(visualPoetErrorCard);
        }
        MarkdownCard markdownCard = newBuilder.markdown_card;
        if (markdownCard != null) {
            newBuilder.markdown_card = MarkdownCard.ADAPTER.redact(markdownCard);
        }
        CommonMsgCardData commonMsgCardData = newBuilder.common_msg_card;
        if (commonMsgCardData != null) {
            newBuilder.common_msg_card = CommonMsgCardData.ADAPTER.redact(commonMsgCardData);
        }
        DynamicCardData dynamicCardData = newBuilder.dynamic_card;
        if (dynamicCardData != null) {
            newBuilder.dynamic_card = DynamicCardData.ADAPTER.redact(dynamicCardData);
        }
        BusinessNativeCardData businessNativeCardData = newBuilder.business_native_card;
        if (businessNativeCardData != null) {
            newBuilder.business_native_card = BusinessNativeCardData.ADAPTER.redact(businessNativeCardData);
        }
        StreakCommandMessage streakCommandMessage = newBuilder.streak_cmd;
        if (streakCommandMessage != null) {
            newBuilder.streak_cmd = StreakCommandMessage.ADAPTER.redact(streakCommandMessage);
        }
        StreakPetCommandMessage streakPetCommandMessage = newBuilder.streak_pet_cmd;
        if (streakPetCommandMessage != null) {
            newBuilder.streak_pet_cmd = StreakPetCommandMessage.ADAPTER.redact(streakPetCommandMessage);
        }
        TranscriptData transcriptData = newBuilder.tnsData;
        if (transcriptData != null) {
            newBuilder.tnsData = TranscriptData.ADAPTER.redact(transcriptData);
        }
        HeaderPayload headerPayload = newBuilder.header;
        if (headerPayload != null) {
            newBuilder.header = HeaderPayload.ADAPTER.redact(headerPayload);
        }
        TemplateFooter templateFooter = newBuilder.footer;
        if (templateFooter != null) {
            newBuilder.footer = TemplateFooter.ADAPTER.redact(templateFooter);
        }
        AttachmentProto attachmentProto = newBuilder.attachment;
        if (attachmentProto != null) {
            newBuilder.attachment = AttachmentProto.ADAPTER.redact(attachmentProto);
        }
        // Unknown fields are cleared because their bytes were never interpreted, so nothing in
        // them could have been redacted; keeping them would carry their content into the redacted
        // copy unexamined.
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }

    /**
     * Writes fields in ascending tag order, 2 up to 302. Decode here accepts any order, so the
     * order matters only for matching byte output; encodeWithTag writes nothing for a null value,
     * so only present fields reach the output.
     */
    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        CardMessage cardMessage = (CardMessage) obj;
        ImageCardData.ADAPTER.encodeWithTag(protoWriter, 2, cardMessage.image_card);
        PictureCardData.ADAPTER.encodeWithTag(protoWriter, 4, cardMessage.picture_card);
        VideoCardData.ADAPTER.encodeWithTag(protoWriter, 5, cardMessage.video_card);
        InfoCardData.ADAPTER.encodeWithTag(protoWriter, 6, cardMessage.info_card);
        StickerCardData.ADAPTER.encodeWithTag(protoWriter, 7, cardMessage.sticker_card);
        PortraitCardData.ADAPTER.encodeWithTag(protoWriter, 8, cardMessage.portrait_card);
        BotAnswerCardData.ADAPTER.encodeWithTag(protoWriter, 9, cardMessage.bot_answer_card);
        InteractiveNoticeCardData.ADAPTER.encodeWithTag(protoWriter, 10, cardMessage.interactive_notice_card);
        BubbleCardData.ADAPTER.encodeWithTag(protoWriter, 11, cardMessage.bubble_card);
        ShareCommentCardData.ADAPTER.encodeWithTag(protoWriter, 12, cardMessage.share_comment_card);
        AiGroupShotCardData.ADAPTER.encodeWithTag(protoWriter, 13, cardMessage.ai_group_shot_card);
        AudioCardData.ADAPTER.encodeWithTag(protoWriter, 14, cardMessage.audio_card);
        InteractionCardData.ADAPTER.encodeWithTag(protoWriter, 15, cardMessage.interaction_card);
        AvatarDuoCardData.ADAPTER.encodeWithTag(protoWriter, 16, cardMessage.avatar_duo_card);
        GameCardData.ADAPTER.encodeWithTag(protoWriter, 17, cardMessage.game_card);
        ShareRepostCardData.ADAPTER.encodeWithTag(protoWriter, 18, cardMessage.share_repost_card);
        VisualPoetUserCardData.ADAPTER.encodeWithTag(protoWriter, 19, cardMessage.visual_poet_user_card);
        VisualPoetBotCardData.ADAPTER.encodeWithTag(protoWriter, 20, cardMessage.visual_poet_bot_card);
        VisualPoetErrorCard.ADAPTER.encodeWithTag(protoWriter, 21, cardMessage.visual_poet_error_card);
        MarkdownCard.ADAPTER.encodeWithTag(protoWriter, 22, cardMessage.markdown_card);
        // Tags jump from 22 to 100, 200 and 300; tag numbers are fixed by the wire format, so
        // renumbering any field breaks reading of data already encoded with the old numbers.
        CommonMsgCardData.ADAPTER.encodeWithTag(protoWriter, 100, cardMessage.common_msg_card);
        DynamicCardData.ADAPTER.encodeWithTag(protoWriter, 101, cardMessage.dynamic_card);
        BusinessNativeCardData.ADAPTER.encodeWithTag(protoWriter, 102, cardMessage.business_native_card);
        StreakCommandMessage.ADAPTER.encodeWithTag(protoWriter, 200, cardMessage.streak_cmd);
        StreakPetCommandMessage.ADAPTER.encodeWithTag(protoWriter, 201, cardMessage.streak_pet_cmd);
        TranscriptData.ADAPTER.encodeWithTag(protoWriter, 202, cardMessage.tns_data);
        HeaderPayload.ADAPTER.encodeWithTag(protoWriter, 300, cardMessage.header);
        TemplateFooter.ADAPTER.encodeWithTag(protoWriter, 301, cardMessage.footer);
        AttachmentProto.ADAPTER.encodeWithTag(protoWriter, 302, cardMessage.attachment);
        // The preserved unknown fields go last as their original raw bytes, so a message decoded
        // and re-encoded by this adapter keeps tags it does not understand.
        protoWriter.writeBytes(cardMessage.unknownFields());
    }
}
