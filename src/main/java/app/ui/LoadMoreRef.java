/*
 * Adapts TemplateListViewActionImpl.loadMoreTemplates(boolean) into a Kotlin Function1; invoke
 * unboxes the argument, calls the bound receiver and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Function reference for loadMoreTemplates(boolean).
 */
public final class LoadMoreRef extends FunctionReferenceBase implements Function1 {
    public LoadMoreRef(TemplateListViewActionImpl recv) {
        super(1, recv, TemplateListViewActionImpl.class, "loadMoreTemplates", "loadMoreTemplates(Z)V", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        // Unboxing cast: a null or non-Boolean argument throws here.
        boolean p = (boolean) p1;
        TemplateListViewActionImpl recv = (TemplateListViewActionImpl) this.receiver;
        recv.loadMoreTemplates(p);
        return Unit.INSTANCE;
    }
}
