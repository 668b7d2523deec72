/*
 * Base for message tasks whose content is a card template: createTask attaches whatever
 * buildTemplate returns, so subclasses only provide the template.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate;

public abstract class BaseStickerTemplateBuilder extends BaseMessageTask {
    public BaseStickerTemplateBuilder(Context context, String str) {
        super(context, str);
    }

    public abstract BaseTemplate buildTemplate();

    @Override
    public final MessageBuilder createTask(MessageBuilder messageBuilder) {
        return messageBuilder.setTemplate(buildTemplate());
    }
}
