/*
 * State reducer that returns a copy of the page state whose form status is SubmittingState and
 * whose other five fields come from the input.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SubmittingStateUpdater extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        PcsFormPageState model = (PcsFormPageState) obj;
        // Only the third argument, formStatus, is replaced; hasClickedSubmit keeps its current
        // value.
        return model.copy(model.contentList, model.event, SubmittingState.INSTANCE, model.hasClickedSubmit, model.pageError, model.scrollToFieldEvent);
    }

    public SubmittingStateUpdater() {
        super(1);
    }
}
