/*
 * Holds the callbacks for the caption template panel. Each one is a reference bound to
 * CaptionTemplateListComponent: template click (kept twice, as onTemplateClick and
 * onTemplateClickAlt), template show, retry, and apply-to-all change. The constructor takes the
 * concrete reference classes but stores them as plain Function types, so holders depend only on
 * the call signatures.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CaptionTemplatePanelContext {
    public final Function2<Integer, CaptionTemplateItem, Unit> onTemplateClick;
    public final Function2<Integer, CaptionTemplateItem, Unit> onTemplateClickAlt;
    public final Function2<Integer, CaptionTemplateItem, Unit> onTemplateShow;
    public final Function0<Unit> onRetryClick;
    public final Function2<Boolean, Boolean, Unit> onApplyToAllChanged;

    public CaptionTemplatePanelContext(TemplateClickRef onTemplateClick, TemplateClickAltRef onTemplateClickAlt, TemplateShowRef onTemplateShow, RetryClickRef onRetryClick, ApplyToAllChangedRef onApplyToAllChanged) {
        this.onTemplateClick = onTemplateClick;
        this.onTemplateClickAlt = onTemplateClickAlt;
        this.onTemplateShow = onTemplateShow;
        this.onRetryClick = onRetryClick;
        this.onApplyToAllChanged = onApplyToAllChanged;
    }
}
