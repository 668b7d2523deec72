/*
 * Sends a creation event from the shoot page. It combines fixed labels with the creation id and
 * shoot way from the ShortVideoContext, plus the optional effect and template set through the
 * public fields.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class CreationEventLogger2 {

    public Effect effect;
    public final ShortVideoContext shortVideoContext;
    public TemplateInfo3 templateInfo;

    public CreationEventLogger2(ShortVideoContext shortVideoContext) {
        this.shortVideoContext = shortVideoContext;
    }

    public final void reportEvent(String s, boolean z) {
        EventParams7 eventParams7 = new EventParams7();
        // Effect fields are added only when z is true and effect is set, so reportEvent("x",
        // false) leaves them out even when an effect is present.
        if (z) {
            Effect effect = this.effect;
            if (effect != null) {
                eventParams7.putString("effect_id", effect.getEffectId());
                eventParams7.putString("effect_name", effect.getName());
            }
        }
        eventParams7.putString("tab_name", "Create");
        eventParams7.putString("creation_id", this.shortVideoContext.getCreationId());
        eventParams7.putString("enter_from", "video_shoot_page");
        eventParams7.putString("shoot_way", this.shortVideoContext.shootWay);
        TemplateInfo3 templateInfo = this.templateInfo;
        // With no template, both template keys still reach putString, with null values.
        eventParams7.putString("template_id", templateInfo != null ? templateInfo.templateId : null);
        TemplateInfo3 templateInfo2 = this.templateInfo;
        eventParams7.putString("template_name", templateInfo2 != null ? templateInfo2.templateName : null);
        EventTracker43.trackEventAll(s, eventParams7.params);
    }
}
