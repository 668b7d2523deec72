/*
 * Gives access to a card template together with its chat message.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate;

public interface MessageTemplateHolder {
    BaseTemplate getTemplate();

    ChatMessage4 getMsg();
}
