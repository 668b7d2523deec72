/*
 * One-argument function bound to a TextTemplatePanel that unboxes its argument and passes it to
 * adjustConfigViewY, returning Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConfigViewYAdjuster extends FunctionReferenceBase implements Function1 {
    public ConfigViewYAdjuster(TextTemplatePanel receiver) {
        super(1, receiver, TextTemplatePanel.class, "adjustConfigViewY", "adjustConfigViewY(Z)V", 0);
    }

    @Override //  kotlin.jvm.functions.Function1
    public final Unit invoke(Object p1) {
        // The argument must be a Boolean: null throws on unboxing, and any other type throws
        // ClassCastException.
        boolean z = ((Boolean) p1).booleanValue();
        ((TextTemplatePanel) this.receiver).adjustConfigViewY(z);
        return Unit.INSTANCE;
    }
}
