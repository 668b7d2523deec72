/*
 * Produces a quote state for a repost card message whose repost has not succeeded. It accepts only
 * message type 1817 and parses the message into a template, which must be a
 * ShareRepostCardTemplate. The template's repost status must be present and other than success,
 * and its attachment must have a non-empty id. The resulting state carries no content or metadata,
 * only the constant 63.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate;
import com.ss.android.ugc.aweme.im.message.template.card.ShareRepostCardTemplate;
import com.ss.android.ugc.aweme.im.message.template.component.AttachmentComponent;
import com.ss.android.ugc.aweme.im.message.template.component.RepostCardStatusComponent;

/**
 * Resolver for repost card messages (message type 1817).
 * Shows repost card.
 */
public final class RepostCardResolver implements MessageRule {
    @Override
    public final ContentOutcome<QuotedItemUIState> resolve(ChatMessage message) {
        int msgType = message.getMsgType();
        
        // Every other message type is rejected before any template parsing.
        if (msgType != 1817) {
            return EmptyContentResult.INSTANCE;
        }
        
        BaseTemplate template = TemplateParser.parse(message);
        
        // A null template also fails instanceof and returns the empty result.
        if (!(template instanceof ShareRepostCardTemplate)) {
            return EmptyContentResult.INSTANCE;
        }
        
        ShareRepostCardTemplate repostCard = (ShareRepostCardTemplate) template;
        
        // Check repost status
        if (repostCard.shareRepost == null
                || repostCard.shareRepost.status == RepostCardStatusComponent.REPOST_CARD_STATUS_REPOST_SUCCESS) {
            // Do not process card if reposted
            return EmptyContentResult.INSTANCE;
        }
        
        // Check attachment exists
        BaseTemplate base = TemplateParser.parse(message);
        // The attachment comes from the template; a missing attachment or one with an empty id
        // yields no quote.
        if (base != null) {
            AttachmentComponent attachment = base.getAttachment();
            if (attachment != null && attachment.id.length() != 0) {
                return new ContentResult<QuotedItemUIState>(
                    new QuotedItemUIState(null, null, null, 63));
            }
        }
        return EmptyContentResult.INSTANCE;
    }
}
