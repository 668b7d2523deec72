/*
 * Supplies the boolean at "enable_template_anchor_type_refactor", re-read on each invoke;
 * TemplateAnchorTypeSelector caches it and picks between two values by it.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class TemplateAnchorTypeRefactorGetter extends Lambda<Boolean> implements Function0<Boolean> {
    public TemplateAnchorTypeRefactorGetter() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return SettingsManager2.getPrimaryProvider().getBoolean(
                31744,
                "enable_template_anchor_type_refactor",
                true,
                false
        );
    }
}
