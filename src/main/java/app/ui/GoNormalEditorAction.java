/*
 * One-argument function bound to a TextTemplatePanel that casts its argument to String, passes it
 * to goNormalEditor and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GoNormalEditorAction extends FunctionReferenceBase implements Function1 {
    public GoNormalEditorAction(TextTemplatePanel receiver) {
        super(1, receiver, TextTemplatePanel.class, "goNormalEditor", "goNormalEditor(Ljava/lang/String;)V", 0);
    }

    @Override //  kotlin.jvm.functions.Function1
    public final Unit invoke(Object p1) {
        // A non-String argument throws ClassCastException here, and null is passed on unchanged.
        String p12 = (String) p1;
        ((TextTemplatePanel) this.receiver).goNormalEditor(p12);
        return Unit.INSTANCE;
    }
}
