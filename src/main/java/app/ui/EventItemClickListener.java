/*
 * Click listener that ignores the view passed to onClick. It forwards the view, event item, log
 * params and action listener captured at construction to ViewEventBinder.handleClick.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.model.CommonLogParams;
import com.ss.android.ugc.aweme.model.EventItem;

public final class EventItemClickListener implements View.OnClickListener {

    public final View view;
    public final EventItem item;
    public final CommonLogParams params;
    public final ActionClickListener6 actionClickListener;

    public EventItemClickListener(View view, EventItem item, CommonLogParams params,
            ActionClickListener6 actionClickListener) {
        this.view = view;
        this.item = item;
        this.params = params;
        this.actionClickListener = actionClickListener;
    }

    @Override
    public final void onClick(View v) {

        // The captured view is passed instead of v, so the binder sees the construction-time view
        // even if this listener is attached to a different one.
        ViewEventBinder.handleClick(view, item, this.params, this.actionClickListener);
    }
}
