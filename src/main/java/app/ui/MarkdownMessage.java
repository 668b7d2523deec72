/*
 * Template message whose content is a markdown template and which also supplies a bubble UI
 * config.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.template.card.MarkdownMessageTemplate;

public interface MarkdownMessage extends TemplateMessage<MarkdownMessageTemplate> {
    MessageBubbleUIConfig getMarkdownRenderer();
}
