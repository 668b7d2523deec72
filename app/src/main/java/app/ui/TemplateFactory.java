/*
 * Builds card templates for a chat message. createTemplate works from an attachment plus two
 * strings, and createContentTemplate turns a message's BaseContent into a BaseMarker.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.content.BaseContent;
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate;
import com.ss.android.ugc.aweme.im.message.template.component.AttachmentComponent;

public interface TemplateFactory {
    BaseTemplate createTemplate(ChatMessage4 chatMessage4, AttachmentComponent attachmentComponent, String str, String str2);

    BaseMarker createContentTemplate(ChatMessage4 chatMessage4, BaseContent baseContent);
}
