/*
 * One-argument function bound to a TextTemplatePanel that unboxes a Boolean argument, passes it to
 * editFocus and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EditFocusHandler extends FunctionReferenceBase implements Function1 {

    public EditFocusHandler(TextTemplatePanel panel) {
        super(1, panel, TextTemplatePanel.class, "editFocus", "editFocus(Z)V", 0);
    }

    @Override
    public final Unit invoke(Object p1) {
        ((TextTemplatePanel) this.receiver).editFocus(((Boolean) p1).booleanValue());
        return Unit.INSTANCE;
    }
}
