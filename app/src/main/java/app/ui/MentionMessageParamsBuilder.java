/*
 * Mutable staging area for MentionMessageParams. The adapter's decode and the message's newBuilder
 * set its public fields, and build turns them, together with any unknown bytes gathered by the
 * inherited methods, into an immutable message.
 */
package app.ui;

import com.squareup.wire.Message;

public final class MentionMessageParamsBuilder extends Message.Builder<MentionMessageParams, MentionMessageParamsBuilder> {
    public Boolean hasCaptionModeMention;
    public Boolean hasPostPageMention;
    public Boolean hasStickerMention;
    public Boolean hasStoryMentionAfterPublishFeedBottom;
    public Boolean hasStoryMentionAfterPublishSharePanel;
    public Boolean hasTextModeMention;

    @Override
    public MentionMessageParams build() {
        // Values pass through unchanged, nulls included. The argument order must follow the
        // constructor's, which differs from the field order here.
        return new MentionMessageParams(this.hasCaptionModeMention, this.hasTextModeMention, this.hasStickerMention, this.hasPostPageMention, this.hasStoryMentionAfterPublishSharePanel, this.hasStoryMentionAfterPublishFeedBottom, this.buildUnknownFields());
    }
}
