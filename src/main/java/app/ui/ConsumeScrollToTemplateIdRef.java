package app.ui;

import com.ss.android.ugc.aweme.templateselect.TemplateSelectionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Invoking it clears selectedIds to null, retrying the compare-and-set until no concurrent write
 * intervenes.
 */
public final class ConsumeScrollToTemplateIdRef extends FunctionReferenceBase implements Function0 {
    public ConsumeScrollToTemplateIdRef(TemplateSelectionViewModel vm) {
        super(0, vm, TemplateSelectionViewModel.class, "consumeScrollToTemplateId", "consumeScrollToTemplateId()V", 0);
    }

    @Override
    public final Object invoke() {
        MutableState state = ((TemplateSelectionViewModel) receiver).selectedIds;
        Object v = state.getValue();
        while (!state.compareAndSet(v, null)) {
            v = state.getValue();
        }
        return Unit.INSTANCE;
    }
}
