/*
 * Wraps TemplateListViewActionImpl.loadMoreTemplates(boolean) as a Kotlin Function1; invoke
 * unboxes its one argument, calls the stored receiver and yields Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Function reference for loadMoreTemplates(boolean).
 */
public final class LoadMoreRefCopy extends FunctionReferenceBase implements Function1 {
    public LoadMoreRefCopy(TemplateListViewActionImpl recv) {
        super(1, recv, TemplateListViewActionImpl.class, "loadMoreTemplates", "loadMoreTemplates(Z)V", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        // The cast unboxes a Boolean, so null or any other type throws.
        boolean p = (boolean) p1;
        TemplateListViewActionImpl recv = (TemplateListViewActionImpl) this.receiver;
        recv.loadMoreTemplates(p);
        return Unit.INSTANCE;
    }
}
