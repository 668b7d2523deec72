/*
 * Extracts a referenced video from a chat message, preferring the attachment of its parsed
 * template and otherwise using the content parser. It also tells whether a message is a react
 * video in a vibe feed conversation.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.content.BaseContent;
import com.ss.android.ugc.aweme.im.message.content.adapter.BaseContentParserKt;
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate;
import com.ss.android.ugc.aweme.im.message.template.component.AttachmentComponent;
import com.ss.android.ugc.aweme.im.saas.host.api.im.IMVibeFeedService;

public final class ReferenceVideoParser {
    public static final BaseContent.ReferenceVideo getReferenceVideo(ChatMessage chatMessage) {
        AttachmentComponent attachmentComponent;
        BaseTemplate parseTemplate = TemplateParser.parseTemplate(chatMessage);
        // A template with an attachment decides on its own. A non-empty id is converted, while an
        // empty id yields null without trying the content parser; the id must be non-null.
        if (!(parseTemplate == null || (attachmentComponent = parseTemplate.getAttachmentComponent()) == null)) {
            if (attachmentComponent.id.length() != 0) {
                return ReferenceUtils.toReferenceVideo(attachmentComponent);
            }
            return null;
        }
        // Reached only when no template parses or the template has no attachment.
        return BaseContentParserKt.getReferenceVideo(chatMessage);
    }

    public static final boolean isVibeReferenceVideo(ChatMessage chatMessage) {
        if (chatMessage == null) {
            return false;
        }
        IMVibeFeedService service = VibeFeedServiceProvider.getService();
        if (service != null) {
            String conversationId = chatMessage.getConversationId();
            boolean isVibeFeedConversation = service.isVibeFeedConversation(conversationId);
            if (isVibeFeedConversation) {
                return MessageHelper.isReactVideo(chatMessage);
            }
            // The flag is false here, so non-vibe conversations return false; a missing service
            // returns false as well.
            return isVibeFeedConversation;
        }
        return false;
    }
}
