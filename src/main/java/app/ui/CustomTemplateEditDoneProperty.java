/*
 * Singleton property reference to the customTemplateEditDone field of CaptionTemplatePanelState.
 * The getter signature says the field holds a UIEvent, and get reads it straight off the cast
 * receiver.
 */
package app.ui;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CustomTemplateEditDoneProperty extends PropertyReference3 {
    public static final CustomTemplateEditDoneProperty INSTANCE = new CustomTemplateEditDoneProperty();

    public CustomTemplateEditDoneProperty() {
        super(CaptionTemplatePanelState.class, "customTemplateEditDone",
                "getCustomTemplateEditDone()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Nullable
    @Override
    public Object get(@NotNull Object $this) {
        // A receiver that is not a CaptionTemplatePanelState throws ClassCastException.
        return ((CaptionTemplatePanelState) $this).customTemplateEditDone;
    }
}
