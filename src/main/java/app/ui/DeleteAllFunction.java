/*
 * Function reference that adapts TemplateSearchHistoryPresenter.deleteAll to a no-argument Kotlin
 * function; each invoke calls deleteAll on the bound presenter and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeleteAllFunction extends FunctionRefBase implements Function0 {
    public DeleteAllFunction(TemplateSearchHistoryPresenter templateSearchHistoryPresenter) {
        super(0, templateSearchHistoryPresenter, TemplateSearchHistoryPresenter.class, "deleteAll", "deleteAll()V", 0);
    }

    @Override
    public final Object invoke() {
        ((TemplateSearchHistoryPresenter) this.receiver).deleteAll();
        return Unit.INSTANCE;
    }
}
