/*
 * Runnable that reports a place-order click to the bottom widget, using the view, state and text
 * captured at construction, inside begin and end tracing markers.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OrderSubmitBottomAssemWidget;

public final class BottomWidgetBindRunnable implements Runnable {
    public final OrderSubmitBottomAssemWidget widget;
    public final View view;
    public final OrderSubmitState state;
    public final String text;

    public BottomWidgetBindRunnable(OrderSubmitBottomAssemWidget widget, View view, OrderSubmitState state, String text) {
        this.widget = widget;
        this.view = view;
        this.state = state;
        this.text = text;
    }

    @Override
    public void run() {
        AppMethodBeat.begin("OrderSubmitBottomAssemWidget@175a.onViewCreated$1$34$1$15");
        try {
            widget.reportPlaceOrderClick(this.view, this.state, this.text);
        } catch (Throwable e) {
            // Throwables that the filter judges ignorable are swallowed. Any other throwable is
            // rethrown before the end marker is recorded.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        AppMethodBeat.end("OrderSubmitBottomAssemWidget@175a.onViewCreated$1$34$1$15");
    }
}
