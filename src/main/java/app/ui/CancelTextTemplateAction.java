/*
 * Zero-argument function bound to a TextTemplatePanel; invoking it calls cancelTextTemplate on
 * that panel and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelTextTemplateAction extends FunctionReferenceBase implements Function0 {
    public CancelTextTemplateAction(TextTemplatePanel receiver) {
        // Arity 0 plus the method name and JVM signature describe the bound method to the
        // reference base.
        super(0, receiver, TextTemplatePanel.class, "cancelTextTemplate", "cancelTextTemplate()V", 0);
    }

    @Override //  kotlin.jvm.functions.Function0
    public final Unit invoke() {
        ((TextTemplatePanel) this.receiver).cancelTextTemplate();
        return Unit.INSTANCE;
    }
}
