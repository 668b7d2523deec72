/*
 * Bridges child-attach callbacks to a QuickReplyView. Each time a child view attaches, the view's
 * optional viewAttachListener runs, and nothing happens when it is unset. Detach events are
 * ignored.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionClickListener5 implements ChildAttachListener5 {
    public final QuickReplyView host;

    public ActionClickListener5(QuickReplyView quickReplyView) {
        host = quickReplyView;
    }

    @Override
    public final void onChildAttached(View it) {
        Function0<Unit> viewAttachListener = this.host.viewAttachListener;
        if (viewAttachListener != null) {
            viewAttachListener.invoke();
        }
    }

    @Override
    public final void onChildDetached(View view) {
    }
}
