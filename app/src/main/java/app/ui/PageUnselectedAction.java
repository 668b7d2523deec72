/*
 * Deferred call that, when invoked, tells the captured page listener that its page was unselected,
 * passes along the captured page info, and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PageUnselectedAction extends Lambda implements Function0 {

    public final PageChangeListener10 page;
    public final PageInfo4 info;

    @Override
    public final Object invoke() {
        this.page.onPageUnSelected(this.info);
        return Unit.INSTANCE;
    }

    public PageUnselectedAction(PageChangeListener10 page, PageInfo4 info) {
        super(0);
        this.page = page;
        this.info = info;
    }
}
