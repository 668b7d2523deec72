/*
 * State reducer that returns a copy of the page state with hasClickedSubmit set to true and every
 * other field passed through explicitly.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SubmitEnabledStateUpdater extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        PcsFormPageState model = (PcsFormPageState) obj;
        // The fourth argument is hasClickedSubmit, and the other five are taken unchanged from the
        // model.
        return model.copy(model.contentList, model.event, model.formStatus, true, model.pageError, model.scrollToFieldEvent);
    }

    public SubmitEnabledStateUpdater() {
        super(1);
    }
}
