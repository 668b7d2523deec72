/*
 * One-argument function bound to a TextTemplatePanel that casts its argument to String, passes it
 * to changeText and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChangeTextAction extends FunctionReferenceBase implements Function1 {
    public ChangeTextAction(TextTemplatePanel receiver) {
        super(1, receiver, TextTemplatePanel.class, "changeText", "changeText(Ljava/lang/String;)V", 0);
    }

    @Override //  kotlin.jvm.functions.Function1
    public final Unit invoke(Object p1) {
        // Any argument that is not a String fails this cast with ClassCastException; null passes
        // through.
        String p12 = (String) p1;
        ((TextTemplatePanel) this.receiver).changeText(p12);
        return Unit.INSTANCE;
    }
}
