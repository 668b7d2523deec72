/*
 * A ConstraintLayout that acts as a ChatNoticeView by handing dismissal and listener registration
 * to its own ListenerDispatcher2. dismiss only notifies the registered listeners; it does not
 * remove or hide the view.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ListenerConstraintLayout extends ConstraintLayout
        implements ChatNoticeView {
    public final ListenerDispatcher2 dispatcher = new ListenerDispatcher2();

    public ListenerConstraintLayout(Context ctx, AttributeSet attrs) {
        // The two-argument constructor passes 0 as the default style attribute.
        this(ctx, attrs, 0);
    }

    public ListenerConstraintLayout(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);
    }

    @Override
    public void dismiss() {
        dispatcher.dismiss();
    }

    @Override
    public void addDismissListener(ChangeListener3 listener) {
        dispatcher.addDismissListener(listener);
    }

    @Override
    public void removeDismissListener(ChangeListener3 listener) {
        dispatcher.removeDismissListener(listener);
    }
}
