/*
 * Adapts a template view model to Function0. Unlike the other consume references in this package,
 * invoke calls the view model's own method instead of editing its state.
 */
package app.ui;

import com.ss.android.ugc.aweme.templateselect.TemplateSelectionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Invoking it calls consumeScrollToTemplateId on the view model, clearing the pending scroll target.
 */
public final class ConsumeScrollToTemplateIdRef extends FunctionReferenceBase implements Function0 {
    public ConsumeScrollToTemplateIdRef(TemplateSelectionViewModel vm) {
        // Arity 0 matches Function0; the base also gets the receiver, declaring class, method name
        // and JVM descriptor.
        super(0, vm, TemplateSelectionViewModel.class, "consumeScrollToTemplateId", "consumeScrollToTemplateId()V", 0);
    }

    @Override
    public final Object invoke() {
        ((TemplateSelectionViewModel) receiver).consumeScrollToTemplateId();
        // Function0 must return an object, so the void call yields Unit.
        return Unit.INSTANCE;
    }
}
