/*
 * Holds six optional yes/no flags as an immutable protobuf message for the Wire runtime, under
 * tags 1 to 6, and keeps any unrecognized bytes in unknownFields. Instances come from the
 * constructors, from MentionMessageParamsBuilder.build or from MentionMessageParamsAdapter.decode.
 * newBuilder goes the other way, so a copy can be edited and rebuilt. The static ADAPTER is handed
 * to the Message superclass and does the byte encoding. equals and hashCode read every flag plus
 * the unknown bytes, while toString reads only the flags.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class MentionMessageParams extends Message<MentionMessageParams, MentionMessageParamsBuilder> {
    /**
     * Created once when the class loads and passed to super by every constructor, so all instances
     * share this one adapter for serialization.
     */
    public static final ProtoAdapter<MentionMessageParams> ADAPTER = new MentionMessageParamsAdapter();
    /**
     * None of these DEFAULT_ constants is read by build or decode. A flag that was never set stays
     * null rather than becoming FALSE, and encode leaves a null flag out while it writes FALSE.
     */
    public static final Boolean DEFAULT_HAS_CAPTION_MODE_MENTION = Boolean.FALSE;
    public static final Boolean DEFAULT_HAS_TEXT_MODE_MENTION = Boolean.FALSE;
    public static final Boolean DEFAULT_HAS_STICKER_MENTION = Boolean.FALSE;
    public static final Boolean DEFAULT_HAS_POST_PAGE_MENTION = Boolean.FALSE;
    public static final Boolean DEFAULT_HAS_STORY_MENTION_AFTER_PUBLISH_SHARE_PANEL = Boolean.FALSE;
    public static final Boolean DEFAULT_HAS_STORY_MENTION_AFTER_PUBLISH_FEED_BOTTOM = Boolean.FALSE;
    public static final long serialVersionUID = 0;

    /**
     * Each tag number is part of the wire format, so changing one breaks decoding of bytes written
     * earlier. The adapter's decode, encode and encodedSize must use the same numbers.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 1)
    public final Boolean has_caption_mode_mention;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 2)
    public final Boolean has_text_mode_mention;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 3)
    public final Boolean has_sticker_mention;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 4)
    public final Boolean has_post_page_mention;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 5)
    public final Boolean has_story_mention_after_publish_share_panel;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 6)
    public final Boolean has_story_mention_after_publish_feed_bottom;

    /**
     * Convenience form that keeps no unknown bytes.
     */
    public MentionMessageParams(Boolean hasCaptionModeMention, Boolean hasTextModeMention, Boolean hasStickerMention, Boolean hasPostPageMention, Boolean hasStoryMentionAfterPublishSharePanel, Boolean hasStoryMentionAfterPublishFeedBottom) {
        this(hasCaptionModeMention, hasTextModeMention, hasStickerMention, hasPostPageMention, hasStoryMentionAfterPublishSharePanel, hasStoryMentionAfterPublishFeedBottom, ByteString.EMPTY);
    }

    /**
     * Stores the arguments as given, nulls included. unknownFields goes to the superclass, where
     * equals, hashCode and re-encoding read it.
     */
    public MentionMessageParams(Boolean hasCaptionModeMention, Boolean hasTextModeMention, Boolean hasStickerMention, Boolean hasPostPageMention, Boolean hasStoryMentionAfterPublishSharePanel, Boolean hasStoryMentionAfterPublishFeedBottom, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.has_caption_mode_mention = hasCaptionModeMention;
        this.has_text_mode_mention = hasTextModeMention;
        this.has_sticker_mention = hasStickerMention;
        this.has_post_page_mention = hasPostPageMention;
        this.has_story_mention_after_publish_share_panel = hasStoryMentionAfterPublishSharePanel;
        this.has_story_mention_after_publish_feed_bottom = hasStoryMentionAfterPublishFeedBottom;
    }

    /**
     * Two messages match only when the unknown bytes and all six flags match. A message decoded
     * with extra unrecognized tags therefore differs from one built with the same flags alone.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MentionMessageParams)) {
            return false;
        }
        MentionMessageParams other = (MentionMessageParams) obj;
        return unknownFields().equals(other.unknownFields()) &&
                EmptyListHolder.equal(has_caption_mode_mention, other.has_caption_mode_mention) &&
                EmptyListHolder.equal(has_text_mode_mention, other.has_text_mode_mention) &&
                EmptyListHolder.equal(has_sticker_mention, other.has_sticker_mention) &&
                EmptyListHolder.equal(has_post_page_mention, other.has_post_page_mention) &&
                EmptyListHolder.equal(has_story_mention_after_publish_share_panel, other.has_story_mention_after_publish_share_panel) &&
                EmptyListHolder.equal(has_story_mention_after_publish_feed_bottom, other.has_story_mention_after_publish_feed_bottom);
    }

    /**
     * Caches the result in the inherited hashCode field and treats 0 as not yet computed. A
     * message whose hash happens to be 0 is recomputed on each call, which still gives the same
     * value.
     */
    public int hashCode() {
        int cachedHash = this.hashCode;
        if (cachedHash != 0) {
            return cachedHash;
        }
        // Folds the unknown bytes' hash u and then each flag, in declaration order, as h = (h +
        // fieldHash) * 37, with no multiply after the last flag and with int overflow wrapping. A
        // null flag adds 0, TRUE adds 1231 and FALSE adds 1237, so all three hash differently.
        // Example: with only the last flag TRUE and the rest null, the result is u*37^6 + 1231.
        int hashCode = unknownFields().hashCode() * 37;
        Boolean hasCaptionModeMention = this.has_caption_mode_mention;
        int iHashCode = (hashCode + (hasCaptionModeMention != null ? hasCaptionModeMention.hashCode() : 0)) * 37;
        Boolean hasTextModeMention = this.has_text_mode_mention;
        int iHashCode2 = (iHashCode + (hasTextModeMention != null ? hasTextModeMention.hashCode() : 0)) * 37;
        Boolean hasStickerMention = this.has_sticker_mention;
        int iHashCode3 = (iHashCode2 + (hasStickerMention != null ? hasStickerMention.hashCode() : 0)) * 37;
        Boolean hasPostPageMention = this.has_post_page_mention;
        int iHashCode4 = (iHashCode3 + (hasPostPageMention != null ? hasPostPageMention.hashCode() : 0)) * 37;
        Boolean hasStoryMentionAfterPublishSharePanel = this.has_story_mention_after_publish_share_panel;
        int iHashCode5 = (iHashCode4 + (hasStoryMentionAfterPublishSharePanel != null ? hasStoryMentionAfterPublishSharePanel.hashCode() : 0)) * 37;
        Boolean hasStoryMentionAfterPublishFeedBottom = this.has_story_mention_after_publish_feed_bottom;
        int iHashCode6 = iHashCode5 + (hasStoryMentionAfterPublishFeedBottom != null ? hasStoryMentionAfterPublishFeedBottom.hashCode() : 0);
        this.hashCode = iHashCode6;
        return iHashCode6;
    }

    
    /**
     * Copies each flag into the builder field with the same meaning, whose name is spelled
     * differently. A new flag has to be added here, in build and in the adapter, or a copy will
     * not carry it.
     */
    @Override
    public MentionMessageParamsBuilder newBuilder() {
        MentionMessageParamsBuilder builder = new MentionMessageParamsBuilder();
        builder.hasCaptionModeMention = this.has_caption_mode_mention;
        builder.hasTextModeMention = this.has_text_mode_mention;
        builder.hasStickerMention = this.has_sticker_mention;
        builder.hasPostPageMention = this.has_post_page_mention;
        builder.hasStoryMentionAfterPublishSharePanel = this.has_story_mention_after_publish_share_panel;
        builder.hasStoryMentionAfterPublishFeedBottom = this.has_story_mention_after_publish_feed_bottom;
        // Carries the kept unknown bytes over, so rebuilding keeps tags this class does not know.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Appends only non-null flags, each prefixed with ", ". The unknown bytes are not shown.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.has_caption_mode_mention != null) {
            sb.append(", has_caption_mode_mention=");
            sb.append(this.has_caption_mode_mention);
        }
        if (this.has_text_mode_mention != null) {
            sb.append(", has_text_mode_mention=");
            sb.append(this.has_text_mode_mention);
        }
        if (this.has_sticker_mention != null) {
            sb.append(", has_sticker_mention=");
            sb.append(this.has_sticker_mention);
        }
        if (this.has_post_page_mention != null) {
            sb.append(", has_post_page_mention=");
            sb.append(this.has_post_page_mention);
        }
        if (this.has_story_mention_after_publish_share_panel != null) {
            sb.append(", has_story_mention_after_publish_share_panel=");
            sb.append(this.has_story_mention_after_publish_share_panel);
        }
        if (this.has_story_mention_after_publish_feed_bottom != null) {
            sb.append(", has_story_mention_after_publish_feed_bottom=");
            sb.append(this.has_story_mention_after_publish_feed_bottom);
        }
        // Replaces the leading ", " with the class name and brace. With no flags set the buffer is
        // empty, replace clamps its end to the length, and the result is MentionMessageParams{}.
        // With only has_text_mode_mention TRUE, the result is
        // MentionMessageParams{has_text_mode_mention=true}.
        sb.replace(0, 2, "MentionMessageParams{");
        sb.append('}');
        return sb.toString();
    }
}
