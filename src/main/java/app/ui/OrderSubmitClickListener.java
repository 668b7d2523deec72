/*
 * Click handler that first runs the given before-submit function. It then dispatches an event from
 * the panel with a new EventParams18 and a PageNameParams built from the fixed page name
 * "order_submit" and the given source.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class OrderSubmitClickListener extends BaseClickListener {
    public final Function0 onBeforeSubmit;

    public final ChevronPanelLayout panel;

    public final String pageName;
    public final String source;

    public OrderSubmitClickListener(OrderSubmitAction2 action, ChevronPanelLayout panel, String s) {
        super();
        this.onBeforeSubmit = action;
        this.panel = panel;
        this.pageName = "order_submit";
        this.source = s;
    }

    @Override
    public final void onClick(View view) {
        onBeforeSubmit.invoke();
        EventParams18 params18 = new EventParams18();
        EventDispatcher3.dispatch(panel, params18, new PageNameParams(pageName, source, 0));
    }
}
