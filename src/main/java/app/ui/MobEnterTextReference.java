/*
 * A two-argument function value bound to a TextTemplateComponent. It unboxes the Boolean argument,
 * forwards both arguments to mobEnterText and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Function reference to TextTemplateComponent.mobEnterText.
public final class MobEnterTextReference extends FunctionReferenceBase implements Function2 {
    public MobEnterTextReference(TextTemplateComponent TextTemplatePanel) {
        // The descriptor string must match mobEnterText(String, boolean) returning void.
        super(2, TextTemplatePanel, TextTemplateComponent.class, "mobEnterText", "mobEnterText(Ljava/lang/String;Z)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((TextTemplateComponent) this.receiver).mobEnterText((String) obj, ((Boolean) obj2).booleanValue());
        // The call's own result is void, so Unit is returned to satisfy Function2.
        return Unit.INSTANCE;
    }
}
