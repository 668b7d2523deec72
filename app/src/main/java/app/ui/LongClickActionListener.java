/*
 * Base long-press listener: it asks the pressed view's parent to stop intercepting touch events,
 * then runs the subclass's performAction.
 */
package app.ui;

import android.view.View;
import android.view.ViewParent;

public abstract class LongClickActionListener implements View.OnLongClickListener {
    public final boolean disallowIntercept = true;

    public abstract void performAction();

    public LongClickActionListener() {
    }

    @Override
    public boolean onLongClick(View view) {
        // disallowIntercept is always true, so only a null view or a view with no parent skips the
        // parent request.
        if (this.disallowIntercept && view != null) {
            ViewParent parent = view.getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        performAction();
        // Returning true consumes the long press, so Android does not also fire a normal click.
        return true;
    }
}
